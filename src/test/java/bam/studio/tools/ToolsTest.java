/*
 * Checks Console's prompting reads against scripted input and Debugg's array printing by capturing
 * System.out. capture sends output to printed before each test, and release puts System.out and
 * System.in back after it.
 */
package bam.studio.tools;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.StringReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ToolsTest {
	PrintStream console = System.out;
	InputStream input = System.in;
	ByteArrayOutputStream printed = new ByteArrayOutputStream();

	@Before
	public void capture() {
		System.setOut(new PrintStream(printed, true));
	}

	@After
	public void release() {
		System.setOut(console);
		System.setIn(input);
	}

	@Test
	public void consoleReadsAskAgainOnABadNumber() {
		// Each line answers one read in turn; "twelve" and "x" are rejected and the read prompts
		// again before taking 12 and 2.5.
		Console.br = new BufferedReader(new StringReader("twelve\n12\nx\n2.5\nhello\n\n\nlast\n"));
		System.setIn(new ByteArrayInputStream(new byte[0]));
		assertEquals(12, Console.readInt("n? "));
		assertEquals(2.5, Console.readDouble("d? "), 0);
		assertEquals("hello", Console.readString("s? "));
		// An empty line read as a char gives a space.
		assertEquals(' ', Console.readChar("c? "));
		// readReturn takes the next character from the same buffered input
		Console.readReturn();
		assertEquals("last", Console.readString("s? "));
		// at the end of input the numbers are read errors
		assertEquals(0, Console.readInt("n? "));
		assertEquals(0, Console.readDouble("d? "), 0);
		assertEquals("n? Eingabefehler! Eingabe vom Typ \"Integer\" wurde erwartet\nNeuer Versuch: \nn? "
				+ "d? Eingabefehler! Eingabe einer Dezimalzahl wurde erwartet\nNeuer Versuch: d? s? c? s? "
				+ "n? Einlesefehler! d? Einlesefehler! ",
				printed.toString().replace(System.lineSeparator(), "\n"));
	}

	@Test
	public void debuggPrintsOneInnerArrayALine() {
		Debugg.debuggPrintArray("i", new int[][] { { 1, 2 }, { 3 } });
		Debugg.debuggPrintArray("b", new byte[][] { { 4 } });
		Debugg.debuggPrintArray("z", new boolean[][] { { true, false } });
		// Each inner array prints as one line: the label, then each element followed by a space.
		assertEquals("i 1 2 \ni 3 \nb 4 \nz true false \n", printed.toString().replace(System.lineSeparator(), "\n"));
	}
}

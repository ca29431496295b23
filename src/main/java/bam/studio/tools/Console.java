package bam.studio.tools;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;

public class Console 
{
	/**
	 * One shared buffered reader over System.in for all read methods.
	 */
	static InputStreamReader isr = new InputStreamReader(System.in);
	static BufferedReader br = new BufferedReader(isr);

	public static String readString(String commandLine)
	{
		System.out.print(commandLine);
		try
		{
			// On an IOException the prompt text itself is returned. At end of input readLine gives
			// null.
			commandLine = br.readLine();
		}
		catch (Exception e){}
		return commandLine;
	}

	public static char readChar(String commandLine)
	{
		System.out.print(commandLine);
		char ret = ' ';
		try
		{
			String temp = br.readLine();
			// An empty line or end of input throws here and yields ' '.
			ret = temp.charAt(0);
		}
		catch (Exception e){}
		return ret;
	}

	public static int readInt(String commandLine)
	{
		System.out.print(commandLine);
		int ret = 0;
		try
		{
			String temp = br.readLine();
			// Invalid numbers re-prompt by recursion until parsing succeeds. A read error, or the
			// end of input, returns 0.
			if (temp == null) throw new EOFException();
			ret = Integer.parseInt (temp);
		}
		catch (NumberFormatException e)
		{
			System.out.println("Eingabefehler! Eingabe vom Typ \"Integer\" wurde erwartet\nNeuer Versuch: ");
			ret = readInt (commandLine);
		}
		catch (IOException e)
		{
			System.out.print ("Einlesefehler! ");
		}
		return ret;
	}

	public static double readDouble(String commandLine)
	{
		System.out.print(commandLine);
		double ret = 0;
		try
		{
			String temp = br.readLine();
			// The end of input is a read error and returns 0.
			if (temp == null) throw new EOFException();
			ret = Double.parseDouble(temp);
		}
		catch (NumberFormatException e)
		{
			System.out.print ("Eingabefehler! Eingabe einer Dezimalzahl wurde erwartet\nNeuer Versuch: ");
			ret = readDouble (commandLine);
		}
		catch (IOException e)
		{
			System.out.print("Einlesefehler! ");
		}
		return ret;
	}
	
	public static void readReturn()
	{
		try
		{
			// Reads a single character through br, so input it has already buffered is not skipped.
			br.read();
		}
		catch(Exception e){}
	}
}

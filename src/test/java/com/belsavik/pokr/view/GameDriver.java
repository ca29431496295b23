package com.belsavik.pokr.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.junit.Assume.assumeTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.belsavik.pokr.Pokr;

import java.awt.Robot;
import java.awt.event.InputEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.lwjgl.opengl.Display;

/**
 * Starts the real game as Main does, in a window on this machine's display, and drives it the way
 * a user's input reaches it: the screens' input processors, their polled touches (real mouse
 * clicks) and their buttons. Any exception on the render thread, or any other, fails the test.
 * Each test class that drives the game extends it.
 */
public abstract class GameDriver {
	static Pokr game;
	static volatile Throwable failure;
	static Robot mouse;

	/** One application per JVM, so one per test class. */
	@BeforeClass
	public static void start() throws Exception {
		assumeTrue("libGDX 0.9.9's desktop natives load on x86-64 only",
				System.getProperty("os.arch").matches("amd64|x86_64"));
		// the preferences go to a fresh folder, not the user's
		File home = Files.createTempDirectory("pokr-home").toFile();
		System.setProperty("user.home", home.getPath());
		Thread.setDefaultUncaughtExceptionHandler((thread, t) -> {
			failure = t;
			t.printStackTrace();
		});
		LwjglApplicationConfiguration cfg = new LwjglApplicationConfiguration();
		cfg.title = "Pokr";
		cfg.useGL20 = true;
		cfg.width = 400;
		cfg.height = 680;
		cfg.forceExit = false;
		game = new Pokr() {
			@Override
			public void render() {
				try {
					super.render();
				} catch (Throwable t) {
					failure = t;
					throw t;
				}
			}
		};
		new LwjglApplication(game, cfg);
		mouse = new Robot();
		waitFor("the main menu", () -> game.getScreen() instanceof MainMenuScreen && Pokr.menuOffset == 0);
		// the pointer rests in the window
		int[] at = call(() -> new int[] { Display.getX(), Display.getY() });
		mouse.mouseMove(at[0] + 200, at[1] + 100);
		frames(3);
	}

	@AfterClass
	public static void stop() throws Exception {
		if (game != null) call(() -> {
			Gdx.app.exit();
			return null;
		});
	}

	/** Runs on the render thread and returns its result. */
	static <T> T call(final Callable<T> job) throws Exception {
		checkFailure();
		final Object[] result = new Object[1];
		final CountDownLatch done = new CountDownLatch(1);
		Gdx.app.postRunnable(() -> {
			try {
				result[0] = job.call();
			} catch (Throwable t) {
				failure = t;
			}
			done.countDown();
		});
		if (!done.await(20, TimeUnit.SECONDS)) fail("the render thread did not answer");
		checkFailure();
		@SuppressWarnings("unchecked")
		T t = (T) result[0];
		return t;
	}

	static void checkFailure() {
		if (failure != null) throw new AssertionError("exception in the game", failure);
	}

	static void frames(int n) throws Exception {
		for (int i = 0; i < n; i++) {
			call(() -> null);
			Thread.sleep(20);
		}
	}

	static void waitFor(String what, Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 30000;
		while (!call(condition)) {
			if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
			Thread.sleep(20);
		}
	}

	static Screen screen() throws Exception {
		return call(() -> game.getScreen());
	}

	/** Waits for a screen of the class, once its slide-in is over. */
	static <T extends Screen> T waitForScreen(final Class<T> type) throws Exception {
		waitFor(type.getSimpleName(), () -> type.isInstance(game.getScreen()) && Pokr.menuOffset == 0);
		frames(2);
		return type.cast(screen());
	}

	/** A drag through the current input processor, as a finger makes it. */
	static void drag(final int x, final int y, final int toX, final int toY) throws Exception {
		call(() -> {
			InputProcessor in = Gdx.input.getInputProcessor();
			in.touchDown(x, y, 0, 0);
			for (int i = 1; i <= 10; i++)
				in.touchDragged(x + (toX - x) * i / 10, y + (toY - y) * i / 10, 0);
			in.touchUp(toX, toY, 0, 0);
			return null;
		});
		frames(2);
	}

	/** Touches the game's pause button, right of the matrix just below the middle. */
	static void pause(final GameScreen play) throws Exception {
		int[] at = call(() -> new int[] { (int) (play.matrixRightBorder + 5), (int) (play.height / 2 + 10) });
		drag(at[0], at[1], at[0], at[1]);
	}

	/** A swipe across the menu, where it touches no button: dx of -1 slides left, 1 right. */
	static void slide(int dx) throws Exception {
		int y = call(() -> {
			Stage stage = stage();
			for (int at = 100; at < 600; at += 10) {
				Vector2 v = stage.screenToStageCoordinates(new Vector2(200, at));
				if (stage.hit(v.x, v.y, true) == null) return at;
			}
			throw new AssertionError("no free place to swipe");
		});
		drag(200, y, 200 + dx * 150, y);
	}

	/** A real mouse click at x, y of the window, for the touches the screens poll. */
	static void click(int x, int y) throws Exception {
		int[] at = call(() -> new int[] { Display.getX(), Display.getY() });
		mouse.mouseMove(at[0] + x, at[1] + y);
		Thread.sleep(50);
		mouse.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		Thread.sleep(50);
		mouse.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		Thread.sleep(50);
		frames(3);
	}

	/** Clicks the card in slot 0 to 4 of the bottom row the menu screens draw. */
	static void clickCard(int slot) throws Exception {
		click(400 / 5 * slot + 400 / 10, 680 - 20);
	}

	/** Presses and releases the button whose text starts with text, through its stage. */
	static void clickButton(final String text) throws Exception {
		frames(2);
		call(() -> {
			Stage stage = stage();
			TextButton button = find(stage.getRoot(), text);
			assertNotNull("no button " + text, button);
			Vector2 at = button.localToStageCoordinates(new Vector2(button.getWidth() / 2, button.getHeight() / 2));
			stage.stageToScreenCoordinates(at);
			InputProcessor in = Gdx.input.getInputProcessor();
			assertTrue("button " + text + " missed", in.touchDown((int) at.x, (int) at.y, 0, 0));
			in.touchUp((int) at.x, (int) at.y, 0, 0);
			return null;
		});
		frames(2);
	}

	/**
	 * Resizes the current screen again, as a window change does: one stage and one menu
	 * processor stay, and a stage it replaces is disposed.
	 */
	static void resizeAgain() throws Exception {
		call(() -> {
			Stage old = stage();
			game.getScreen().resize(400, 680);
			assertEquals(2, ((InputMultiplexer) Gdx.input.getInputProcessor()).size());
			assertTrue(old == stage() || old.getActors().size == 0);
			return null;
		});
	}

	static Stage stage() {
		InputProcessor in = Gdx.input.getInputProcessor();
		if (in instanceof Stage) return (Stage) in;
		for (InputProcessor p : ((InputMultiplexer) in).getProcessors())
			if (p instanceof Stage) return (Stage) p;
		throw new AssertionError("no stage takes input");
	}

	/** Whether the current stage shows a label with this text. */
	static boolean shows(final String text) throws Exception {
		return call(() -> shows(stage().getRoot(), text));
	}

	static boolean shows(Group group, String text) {
		for (Actor a : group.getChildren()) {
			if (a instanceof Label && ((Label) a).getText().toString().equals(text)) return true;
			if (a instanceof Group && shows((Group) a, text)) return true;
		}
		return false;
	}

	static TextButton find(Group group, String text) {
		for (Actor a : group.getChildren()) {
			if (a instanceof TextButton && ((TextButton) a).getText().toString().startsWith(text)) return (TextButton) a;
			if (a instanceof Group) {
				TextButton b = find((Group) a, text);
				if (b != null) return b;
			}
		}
		return null;
	}
}

package bam.studio.pokertronic.manager;

/**
 * Ends the combo chain of its CardKillManager after time ms, unless a newer combination set
 * stopIt first.
 */
public class CombiResetTask extends Thread {
	volatile boolean stopIt = false;
	private int time;
	private CardKillManager cardKillManager;

	CombiResetTask(int time, CardKillManager cardKillManager) {
		this.time = time;
		this.cardKillManager = cardKillManager;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(time);
		} catch (InterruptedException e) {
			return;
		}
		if (!stopIt)
			cardKillManager.setCombis(0);
	}
}

package bam.studio.pokertronic.manager;

import bam.studio.pokertronic.model.Combi4Remove;
import bam.studio.pokertronic.model.Statics;

public class CardRemoverTask implements Runnable {
	private byte player;
	private World world;
	private CardKillManager ckm;
	private Combi4Remove combi4remove;

	CardRemoverTask(byte player, CardKillManager ckm, World world, Combi4Remove c4r) {
		this.player = player;
		this.ckm = ckm;
		this.world = world;
		combi4remove = c4r;
	}

	@Override
	public void run() {

		// kill all KillableCards (cards are Killable if in matrixs and in cardsonstable!)!
		try {
			// Waits so the flip animation can finish before the cards vanish. If interrupted, it
			// just prints the trace and goes on at once.
			Thread.sleep(world.getSettings().cardKillDelay);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// must contain at least one card to count as combi
		if (combi4remove.length() > 0)
			world.getWorld2GUI().thisCombiWasDone(player, combi4remove.getType(), combi4remove, combi4remove.getCombis());

		world.scorePlus(player, combi4remove.getScore());
		// delete the cards in Matrix Gameschematic.. to allow them to fly down
		for (int i = 0; i < combi4remove.length(); i++) {
			world.getCardsOnTable().remove(combi4remove.getCard(i));
			world.getWorld2GUI().cardDestroyed(combi4remove.getCard(i));
			world.getMatrixs()[0].removeCard(combi4remove.getCard(i));
			if (world.isMultiPlayer()) {
				world.getMatrixs()[1].removeCard(combi4remove.getCard(i));
			}
			// State 3 is set after the card leaves the table and both matrices.
			combi4remove.getCard(i).setState(Statics.CARD_STATE_WECH);

		}
		//remove this combi4remove!
		ckm.getCombis4remove().remove(combi4remove); 
		// bevor nicht abgewartet wird bis alle cardsontabel und Matrixs weg ist da das
		// Flight sonst ins leere läuft
		ckm.combiFlight();
	}
}

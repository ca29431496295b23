/*
 * Turns libGDX key and touch events into calls on the screen's World and changes to GameScreen
 * state and layout. Touches are tracked per pointer, with pointer indices above 9 folded into slot
 * 9, so every per-pointer array has ten entries. touchDown classifies a touch as a hand card, a
 * matrix cell or the strip right of the matrix; touchDragged moves swaps, fires cards and previews
 * matrix swipes; touchUp finishes or cancels them. In two-player mode player 1 owns the bottom
 * hand and the lower half of rows, player 2 the top. Column and row numbers are 1-based with 0
 * meaning outside, and are made 0-based before reaching the world.
 */
package com.belsavik.pokr.view;

import bam.studio.pokertronic.manager.World;
import bam.studio.pokertronic.model.Statics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.belsavik.pokr.Pokr;
import com.belsavik.pokr.view.GameScreen.GameState;
import com.belsavik.pokr.view.GameScreen.PlayerState;

public class InputGame implements InputProcessor{
	/**
	 * Shared with GameScreen: this class both reads its layout values and writes its state, count
	 * and centering fields.
	 */
	GameScreen screen;

	/**
	 * One swap flag per player, not per pointer, so each player has at most one swap in progress;
	 * it is set from the result of world.swapStart, so a refused start leaves it false.
	 */
	boolean swapCard = false;
	boolean swapCard2 = false;

	boolean dragCard = false;
	boolean dragCard2 = false;
	
	/**
	 * True while a touch that began on a matrix cell (and not on a hand card) is held on this
	 * pointer.
	 */
	boolean[] swipeMatrixStart = new boolean[10];
	int lastColumn;
	int lastColumn2;

	/**
	 * Last non-zero 1-based column seen by this pointer; the fallback column when a touch ends or
	 * fires outside the columns.
	 */
	int[] lastCol = new int[10];
	/**
	 * Screen position of the latest touchDown on each pointer.
	 */
	int[] lastXdown = new int[10];
	int[] lastYdown = new int[10];
	
	/**
	 * Screen position where a matrix swipe began, used for the swipe's length and direction.
	 */
	int swipeMatrixX[] = new int[10];
	int swipeMatrixY[] = new int[10];
	/**
	 * 0-based matrix cell where the swipe began; the start row also decides which player owns the
	 * swipe in two-player mode.
	 */
	int startColSwipe[] = new int[10];
	int startRowSwipe[] = new int[10];

	/**
	 * Armed on touchDown in a hand; a fire happens at most once per arming because fireCard and
	 * touchUp clear it.
	 */
	boolean fireOnSwipe[] = new boolean[10];
	/**
	 * Distance from the left edge of the picked card to the finger, so the card keeps its grab
	 * point while dragged.
	 */
	float colTouchXOffset[] = new float[2]; // one per player
	/**
	 * 0-based hand column the fire started from, passed to world.fireCard as the source.
	 */
	int startColFire[] = new int[10];
	/**
	 * When true, cards fire during the drag in fireCard; when false, swapCardFinish fires them on
	 * release instead.
	 */
	boolean fireOnSwipeSwitch = true;
	
	/**
	 * isInHand is [player][pointer]; touchedCol holds the 0-based picked-up hand column, with -1
	 * meaning none.
	 */
	boolean isInHand[][] = new boolean[2][10];
	int touchedCol[][] = new int[2][10];
	
	/**
	 * Minimum swipe lengths in world units (pixels divided by ppuX or ppuY).
	 */
	float swipeMatrixLengthX; 
	float swipeMatrixLengthY; 
	
	/**
	 * slide marks a touch that began right of the matrix; slider holds the x position the next
	 * centering toggle is measured from.
	 */
	boolean slide[] = new boolean[10];
	float slider[] = new float[10];

	public InputGame(World world, GameScreen screen){
		this.screen = screen;
		for(int i = 0; i < 10; i++) {
			// -1 rather than 0, because 0 is a valid hand column.
			touchedCol[0][i] = -1;
			touchedCol[1][i] = -1;
		}
		swipeMatrixLengthX = 50;
		swipeMatrixLengthY = 75;
	}

	@Override
	public boolean keyDown(int keycode) {		
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		// Space steps the state: Ready starts the world, ReadyLevel goes to Running or Ready,
		// Running pauses and Paused resumes; each branch returns, so one release makes one step.
		if (((screen.state == GameScreen.GameState.Ready)&&(keycode == Keys.SPACE))) {
			screen.world.start();
			if(Pokr.sound) Assets.click.play(1);
			screen.state = GameScreen.GameState.Running;
			return true;
		}		
		else if ((screen.state == GameScreen.GameState.ReadyLevel)&&(keycode == Keys.SPACE)){
			if(Pokr.sound) Assets.click.play(1);
			// As a touch does: a game paused by the info button resumes.
			if(Pokr.info) {
				Pokr.info = false;
				screen.state = GameScreen.GameState.Running;
				screen.world.resume();
			} else screen.state = GameScreen.GameState.Ready;
			return true;
		} 
		else if ((screen.state == GameScreen.GameState.Running)&&(keycode == Keys.SPACE)){
			screen.world.pause();
			if(Pokr.sound) Assets.click.play(1);
			screen.state = GameScreen.GameState.Paused;
			return true;
		}
		else if ((screen.state == GameScreen.GameState.Paused)&&(keycode == Keys.SPACE)){
			screen.world.resume();
			if(Pokr.sound) Assets.click.play(1);
			screen.state = GameScreen.GameState.Running;
			return true;
		}
		// escape key
		if (keycode == Keys.ESCAPE) {
			screen.world.isGameOver((byte) 1);
			screen.world.isGameOver((byte) 2);
			screen.world.stop();
			screen.game.setScreen(new MainMenuScreen(screen.game, screen.assets, screen.gameSettings));
			return true;
		}				
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		try {
			// Indices above 9 share the last slot so the ten-entry arrays cannot overflow.
			if(pointer > 9) pointer = 9;
			
			// A touch right of the matrix may become a centering slide in touchDragged.
			if(screenX > screen.matrixRightBorder ) {
				slide[pointer] = true;
				slider[pointer] = screenX;
			}
			
			// guiControl can switch Ready to Running here, so the same touch goes on into the
			// Running block below.
			if(screen.state == GameState.Ready) guiControl(screenX, screenY);
			
			if(screen.state == GameState.Running) {

				int col = checkColumn(screenX, screenY);
				int row = checkRow(screenX, screenY);
				// A 0 column is not stored, so lastCol keeps the last column the finger was over.
				if(col != 0) lastCol[pointer] = col;
				lastXdown[pointer] = screenX;
				lastYdown[pointer] = screenY;
				
				// check if the cards are from players hand
				checkIfInHand(screenX, screenY, col, pointer);
				
				// swap card
				swapCard(screenX, screenY, col, pointer);

				// check if fire on swipe
				fireSwipeStart(screenX, screenY, col, pointer);
				
				// swipe on matrix 
				swipeOnMatrixStart(screenX, screenY, col, row, pointer);
				// The press highlight goes to the owner of the starting row; with matrixRows 6,
				// rows 3 to 5 (0-based) belong to player 1 and rows 0 to 2 to player 2.
				if(swipeMatrixStart[pointer]) {
					if(screen.world.isSinglePlayer()) 
						screen.world.cardSwipeViewCardPressed((byte) 1, col-1, row-1);
					else if(screen.world.isMultiPlayer()) 
						if(startRowSwipe[pointer] >= screen.gameSettings.matrixRows/2)
							screen.world.cardSwipeViewCardPressed((byte) 1, col-1, row-1);
						else screen.world.cardSwipeViewCardPressed((byte) 2, col-1, row-1);
				}
			}
		} catch(Exception e) {
			// Any exception is logged and the event dropped, so one bad touch cannot end the input
			// loop.
			Gdx.app.log("InputGame", "Failed touch DOWN");
		}
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		try {
			// Same pointer folding as touchDown, so down, drag and up for one finger use the same
			// slot.
			if(pointer > 9) pointer = 9;
			
			slide[pointer] = false;
			int col = checkColumn(screenX, screenY);
			int row = checkRow(screenX, screenY);


			// Called on every release and in every state, so GUI taps (pause, info, restart, level
			// start) act on finger up.
			guiControl(screenX, screenY);

			if(screen.state == GameState.Running) {

				// Puts a picked-up hand card back to its normal state unless the player's hand is
				// empty.
				if((isInHand[0][pointer] && screen.play1 != PlayerState.handIsZero) && touchedCol[0][pointer] != -1) {
					screen.world.playerHandsetCardState2Other((byte) 1, touchedCol[0][pointer]);
					touchedCol[0][pointer] = -1;
				}
				
				if(screen.world.isMultiPlayer() && (isInHand[1][pointer] && screen.play2 != PlayerState.handIsZero) && touchedCol[1][pointer] != -1) {
					screen.world.playerHandsetCardState2Other((byte) 2, touchedCol[1][pointer]);
					touchedCol[1][pointer] = -1;
				}

				// Disarms firing before the swipe and swap handling below.
				fireOnSwipe[pointer] = false;
				
				if(screen.world.isSinglePlayer()) {
					// Ends any swipe preview shown for the player who owns the stored start row.
					screen.world.cardSwipeViewStop((byte) 1);
				} else if(screen.world.isMultiPlayer()) {
					if(startRowSwipe[pointer] >= screen.gameSettings.matrixRows/2) {
						screen.world.cardSwipeViewStop((byte) 1);
					} else {
						screen.world.cardSwipeViewStop((byte) 2);
					}
				}
				
				// Sends the finished matrix swipe, if any, before the swap or release-fire for a
				// hand touch.
				swipeOnMatrixEnd(screenX, screenY, col, row, pointer);
				
				swapCardFinish(screenX, screenY, col, pointer);
			}
		} catch(Exception e) {
			Gdx.app.log("InputGame", "Failed touch UP");
		}
		return true;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		try {
			if(pointer > 9) pointer = 9;
			
			// A slide toggles centering: dragging right more than one card width past the slider
			// point shifts the matrix by 130 world units, dragging left by a card width shifts it
			// back; e.g. with ppuX 2 the shift is 260 pixels.
			if(slide[pointer]) {
				if(!Pokr.center && screenX  > slider[pointer] + screen.cardWidth) {
					// Resetting the reference means the next toggle needs another full card width
					// of travel, so a slow drag does not flip back and forth.
					slider[pointer] = screenX;
					Pokr.center = true;
					screen.centerOff = 130*screen.ppuX;
					screen.boarderSpaceX = screen.gameSettings.boarderSpaceX*screen.ppuX + screen.centerOff;
					screen.matrixRightBorder = screen.boarderSpaceX + screen.gameSettings.matrixCols*(screen.gameSettings.cardWidth+screen.gameSettings.cardBoarderX)*screen.ppuX;
					// onewidth is one hundredth of the matrix width, recomputed with the borders
					// after each shift.
					screen.onewidth = (screen.matrixRightBorder - screen.boarderSpaceX)/100.0f;
				} else if(Pokr.center && screenX < slider[pointer] - screen.cardWidth) {
					slider[pointer] = screenX;
					Pokr.center = false;
					screen.centerOff = 0;
					screen.boarderSpaceX = screen.gameSettings.boarderSpaceX*screen.ppuX + screen.centerOff;
					screen.matrixRightBorder = screen.boarderSpaceX + screen.gameSettings.matrixCols*(screen.gameSettings.cardWidth+screen.gameSettings.cardBoarderX)*screen.ppuX;
					screen.onewidth = (screen.matrixRightBorder - screen.boarderSpaceX)/100.0f;
				}
			}
			
			if(screen.state == GameState.Running) {
				int col = checkColumn(screenX, screenY);
				int row = checkRow(screenX, screenY);
				if(col != 0) lastCol[pointer] = col;
				
				// During a drag swapCard takes its move branch, sliding the picked card under the
				// finger.
				swapCard(screenX, screenY, col, pointer);
				
				// May fire the card once the finger leaves the hand band toward the matrix.
				fireCard(screenY, col, pointer);
				
				// Updates the swipe preview while the finger is still down.
				swipeOnMatrixView(screenX, screenY, col, row, pointer);
			}
		} catch(Exception e) {
			Gdx.app.log("InputGame", "Failed touch DRAGGED");
		}
		return false;
	}
	
	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}


	/**
	 * Player 1's hand is the band one card high above the bottom border, player 2's the band one
	 * card high below the top border (screen y grows downward); a touch outside every column
	 * counts as in neither hand.
	 */
	public void checkIfInHand(int screenX, int screenY, int col, int pointer) {
		if(col != 0 && screenY > (screen.height - screen.boarderSpaceY - screen.cardHeight)) {
			isInHand[0][pointer] = true;
		} else {
			isInHand[0][pointer] = false;
		}
		if(col != 0 && screenY < (screen.boarderSpaceY + screen.cardHeight)) {
			isInHand[1][pointer] = true;
		} else {
			isInHand[1][pointer] = false;
		}
	}
	
	/**
	 * The first call for a touch picks the card up and asks the world to start a swap; later calls
	 * while the swap flag holds move the card. Player 1 is tried first; player 2 only in
	 * two-player mode. It always returns false.
	 */
	public boolean swapCard(int screenX, int screenY, int col, int pointer) {
		if( (col != 0) && ( screen.play1 != PlayerState.handIsZero ) && (isInHand[0][pointer])) {
			if(!swapCard) {
				screen.world.playerHandsetCardState2PickedUp((byte) 1, col-1);
				touchedCol[0][pointer] = col-1;
				
				swapCard = screen.world.swapStart((byte) 1, col-1);
				
				// Card left edge is cardBoarderX + (cardWidth+cardBoarderX)*(col-1); e.g. width
				// 80, border 10, column 3 gives 190, so a touch at x 215 stores an offset of 25.
				colTouchXOffset[0] = ((screenX - (screen.cardBoarderX + (screen.cardWidth+screen.cardBoarderX)*(col-1))));
				
			} else if(swapCard) {
				// Position is finger x minus the grab offset, converted to world units.
				screen.world.swapMove((byte) 1, (screenX - colTouchXOffset[0])/screen.ppuX, col-1);
			}
			return false;
		} else if( ( screen.world.isMultiPlayer() ) && (col != 0) && ( screen.play2 != PlayerState.handIsZero ) && (isInHand[1][pointer])) {
			if(!swapCard2) {
				screen.world.playerHandsetCardState2PickedUp((byte) 2, col-1);
				touchedCol[1][pointer] = col-1;
				
				swapCard2 = screen.world.swapStart((byte) 2, col-1);
				
				colTouchXOffset[1] = ((screenX - (screen.cardBoarderX + (screen.cardWidth+screen.cardBoarderX)*(col-1))));
				
			} else if(swapCard2) {
				screen.world.swapMove((byte) 2, (screenX - colTouchXOffset[1])/screen.ppuX, col-1);					
			}		
			return false;
		}
		return false;
	}

	/**
	 * On release an active swap is dropped at the release column; with no swap and on-swipe firing
	 * off, the card fires on release instead.
	 */
	public boolean swapCardFinish(int screenX, int screenY, int col, int pointer) {
		if(isInHand[0][pointer]) {
			if(swapCard) {
				swapCard = false;
				// Released outside the columns: falls back to the last column the finger crossed.
				if(col < 1 || col > screen.gameSettings.matrixCols) {
					col = lastCol[pointer];
				}
				screen.world.swapFinish((byte) 1, col-1);
				if(Pokr.sound) Assets.cardswap.play(1);
			} else if(!swapCard && !fireOnSwipeSwitch) {
				if(col < 1 || col > screen.gameSettings.matrixCols) {
					col = lastCol[pointer];
				}
				Assets.cardfire.play(0.5f);
				screen.world.fireCard((byte) 1, startColFire[pointer], col-1);
			}
		} else if(isInHand[1][pointer]) {
			if(swapCard2) {
				swapCard2 = false;
				// Player 2 always uses the last recorded column, not the release column.
				col = lastCol[pointer];
				screen.world.swapFinish((byte) 2, col-1);
				if(Pokr.sound) Assets.cardswap.play(1);
			} else if(!swapCard2 && !fireOnSwipeSwitch) {
				col = lastCol[pointer];
				Assets.cardfire.play(0.5f);
				screen.world.fireCard((byte) 2, startColFire[pointer], col-1);
			}
		}
		return false;
	}
	
	/**
	 * Records the start only when no swipe is active, no fire is armed, and the touch is on a real
	 * cell.
	 */
	public boolean swipeOnMatrixStart(int screenX, int screenY, int col, int row, int pointer) {
		if(!swipeMatrixStart[pointer] && !fireOnSwipe[pointer] && col != 0 && row != 0) {
			swipeMatrixStart[pointer] = true;
			startColSwipe[pointer] = col-1;
			startRowSwipe[pointer] = row-1;
			swipeMatrixX[pointer] = screenX;
			swipeMatrixY[pointer] = screenY;
		}
		return false;
	}

	/**
	 * Classifies the finished swipe by its dominant axis; a tie counts as vertical. It must exceed
	 * the axis threshold in world units or nothing is sent and false is returned.
	 */
	public boolean swipeOnMatrixEnd(int screenX, int screenY, int col, int row, int pointer) {
		if(swipeMatrixStart[pointer]) {
			swipeMatrixStart[pointer] = false;
			byte dir = 0;
			if(Math.abs(swipeMatrixX[pointer] - screenX) > Math.abs(swipeMatrixY[pointer] - screenY)) {
				// E.g. start (100,300), end (230,320), ppuX 2: dx 130 beats dy 20, and 130/2 = 65
				// > 50, so RIGHT is sent.
				if((Math.abs(swipeMatrixX[pointer] - screenX)/screen.ppuX) > swipeMatrixLengthX) {
					if(swipeMatrixX[pointer] < screenX) dir = Statics.RIGHT;
					else dir = Statics.LEFT;
					if(screen.world.isSinglePlayer()) 
						screen.world.swipeOnCardInMatrix((byte) 1, startColSwipe[pointer], startRowSwipe[pointer], dir);
					else if(screen.world.isMultiPlayer()) {
						if(startRowSwipe[pointer] >= screen.gameSettings.matrixRows/2) {
							screen.world.swipeOnCardInMatrix((byte) 1, startColSwipe[pointer], startRowSwipe[pointer], dir);
						} else {
							screen.world.swipeOnCardInMatrix((byte) 2, startColSwipe[pointer], startRowSwipe[pointer], dir);
						}
					}
					return true;
				}
			} else if(Math.abs(swipeMatrixX[pointer] - screenX) <= Math.abs(swipeMatrixY[pointer] - screenY)) {
				if((Math.abs(swipeMatrixY[pointer] - screenY)/screen.ppuY) > swipeMatrixLengthY) {
					// Larger screen y is lower on screen, so moving to a larger y is DOWN.
					if(swipeMatrixY[pointer] < screenY) dir = Statics.DOWN;
					else dir = Statics.UP;
					if(screen.world.isSinglePlayer())
						screen.world.swipeOnCardInMatrix((byte) 1, startColSwipe[pointer], startRowSwipe[pointer], dir);
					else if(screen.world.isMultiPlayer()) {
						if(startRowSwipe[pointer] >= screen.gameSettings.matrixRows/2) {
							screen.world.swipeOnCardInMatrix((byte) 1, startColSwipe[pointer], startRowSwipe[pointer], dir);
						} else {
							screen.world.swipeOnCardInMatrix((byte) 2, startColSwipe[pointer], startRowSwipe[pointer], dir);
						}
					}
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Same classification as swipeOnMatrixEnd, but during the drag: past the threshold it shows a
	 * preview in that direction; below it, it stops any preview and re-sends the pressed
	 * highlight, so pulling the finger back cancels the preview.
	 */
	public boolean swipeOnMatrixView(int screenX, int screenY, int col, int row, int pointer) {
		if(swipeMatrixStart[pointer]) {
			byte dir = 0;
			if(Math.abs(swipeMatrixX[pointer] - screenX) > Math.abs(swipeMatrixY[pointer] - screenY)) {
				if((Math.abs(swipeMatrixX[pointer] - screenX)/screen.ppuX) > swipeMatrixLengthX) {
					if(swipeMatrixX[pointer] < screenX) dir = Statics.RIGHT;
					else dir = Statics.LEFT;
					if(screen.world.isSinglePlayer()) 
						screen.world.cardSwipeViewStart((byte) 1, startColSwipe[pointer], startRowSwipe[pointer], dir);
					else if(screen.world.isMultiPlayer()) {
						if(startRowSwipe[pointer] >= screen.gameSettings.matrixRows/2) {
							screen.world.cardSwipeViewStart((byte) 1, startColSwipe[pointer], startRowSwipe[pointer], dir);
						} else { 
							screen.world.cardSwipeViewStart((byte) 2, startColSwipe[pointer], startRowSwipe[pointer], dir);
						}
					}
					return true;
				} else {
					if(screen.world.isSinglePlayer()) {
						screen.world.cardSwipeViewStop((byte) 1);
						screen.world.cardSwipeViewCardPressed((byte) 1, startColSwipe[pointer], startRowSwipe[pointer]);
					} else if(screen.world.isMultiPlayer()) {
						if(startRowSwipe[pointer] >= screen.gameSettings.matrixRows/2) {
							screen.world.cardSwipeViewStop((byte) 1);
							screen.world.cardSwipeViewCardPressed((byte) 1, startColSwipe[pointer], startRowSwipe[pointer]);
						} else { 
							screen.world.cardSwipeViewStop((byte) 2);
							screen.world.cardSwipeViewCardPressed((byte) 2, startColSwipe[pointer], startRowSwipe[pointer]);
						}
					}
				}
			} else if(Math.abs(swipeMatrixX[pointer] - screenX) <= Math.abs(swipeMatrixY[pointer] - screenY)) {
				if((Math.abs(swipeMatrixY[pointer] - screenY)/screen.ppuY) > swipeMatrixLengthY) {
					if(swipeMatrixY[pointer] < screenY) dir = Statics.DOWN;
					else dir = Statics.UP;
					if(screen.world.isSinglePlayer())
						screen.world.cardSwipeViewStart((byte) 1, startColSwipe[pointer], startRowSwipe[pointer], dir);
					else if(screen.world.isMultiPlayer()) {
						if(startRowSwipe[pointer] >= screen.gameSettings.matrixRows/2) {
							screen.world.cardSwipeViewStart((byte) 1, startColSwipe[pointer], startRowSwipe[pointer], dir);
						} else {
							screen.world.cardSwipeViewStart((byte) 2, startColSwipe[pointer], startRowSwipe[pointer], dir);
						}
					}
					return true;
				} else {
					if(screen.world.isSinglePlayer()) {
						screen.world.cardSwipeViewStop((byte) 1);
						screen.world.cardSwipeViewCardPressed((byte) 1, startColSwipe[pointer], startRowSwipe[pointer]);
					} else if(screen.world.isMultiPlayer()) {
						if(startRowSwipe[pointer] >= screen.gameSettings.matrixRows/2) {
							screen.world.cardSwipeViewStop((byte) 1);
							screen.world.cardSwipeViewCardPressed((byte) 1, startColSwipe[pointer], startRowSwipe[pointer]);
						} else { 
							screen.world.cardSwipeViewStop((byte) 2);
							screen.world.cardSwipeViewCardPressed((byte) 2, startColSwipe[pointer], startRowSwipe[pointer]);
						}
					}
				}
			}
		}
		return false;
	}

	public void clickOnMatrix(int screenX, int screenY, int col, int row) {
		// click on matrix
		if(col != 0 && row != 0) {
			if(screen.world.isSinglePlayer())
				screen.world.clickOnCardInMatrix((byte) 1, col-1, row-1);
		}
	}

	/**
	 * Arms firing for a touch in a hand and remembers the starting column; a second call while
	 * armed keeps the first column.
	 */
	public boolean fireSwipeStart(int screenX, int screenY, int col, int pointer) {
		if(col != 0 && screen.play1 != PlayerState.handIsZero && (isInHand[0][pointer])) {
			if(col < 1 || col > screen.gameSettings.matrixCols) {
				col = lastCol[pointer];
			}
			if(!fireOnSwipe[pointer]) {
				fireOnSwipe[pointer] = true;
				startColFire[pointer] = col-1;
			}
			return true;
		} else if( (screen.world.isMultiPlayer()) && (col != 0) && ( screen.play2 != PlayerState.handIsZero ) && (isInHand[1][pointer])) {
			if(col < 1 || col > screen.gameSettings.matrixCols) {
				col = lastCol[pointer];
			}
			if(!fireOnSwipe[pointer]) {
				fireOnSwipe[pointer] = true;
				startColFire[pointer] = col-1;
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Player 1 fires when the finger is above its hand band but still in the bottom quarter; e.g.
	 * height 800, border 20, card 100 fires for 600 < y <= 680. Player 2 mirrors this: 120 <= y <
	 * 200.
	 */
	public boolean fireCard(int screenY, int col, int pointer) {
		if(fireOnSwipeSwitch && fireOnSwipe[pointer] && (screenY <= screen.height - screen.boarderSpaceY - screen.cardHeight)
				&& (screenY > screen.height - screen.height/4.0f)) {
			// The fired card no longer needs returning to normal state on release.
			if(touchedCol[0][pointer] != -1) {
				screen.world.playerHandsetCardState2Other((byte) 1, touchedCol[0][pointer]);
				touchedCol[0][pointer] = -1;
			}
			
			fireOnSwipe[pointer] = false;
			if(col < 1 || col > screen.gameSettings.matrixCols) {
				col = lastCol[pointer];
			}
			// Firing cancels an active swap so the card is not also swapped on release.
			if(swapCard) {
				swapCard = false;
				screen.world.swapCancel((byte) 1);
			}
			
			// Clearing the hand flag stops touchUp from finishing a swap or firing again.
			isInHand[0][pointer] = false;
			if(screen.world.fireCard((byte) 1, startColFire[pointer], col-1)) {
				if(Pokr.sound) Assets.cardfire.play(0.5f);
				// Refreshes the displayed stack count after a fire the world accepted; a refused
				// fire plays the foul sound.
				screen.cardDigits = screen.denominateCards(screen.world.getStackSize());
			} else {
				if(Pokr.sound) Assets.cardfoul.play(1);
			}
		} else if((fireOnSwipeSwitch && fireOnSwipe[pointer] && (screenY >= 	screen.boarderSpaceY + screen.cardHeight)
				&& (screenY < screen.height/4.0f))) {
			if(touchedCol[1][pointer] != -1) {
				screen.world.playerHandsetCardState2Other((byte) 2, touchedCol[1][pointer]);
				touchedCol[1][pointer] = -1;
			}
			fireOnSwipe[pointer] = false;
			if(col < 1 || col > screen.gameSettings.matrixCols) {
				col = lastCol[pointer];
			}
			if(swapCard2) {
				swapCard2 = false;
				screen.world.swapCancel((byte) 2);
			}
			isInHand[1][pointer] = false;
			if(screen.world.fireCard((byte) 2, startColFire[pointer], col-1)) {
				if(Pokr.sound) Assets.cardfire.play(0.5f);
				screen.cardDigits = screen.denominateCards(screen.world.getStackSize());
			} else {
				if(Pokr.sound) Assets.cardfoul.play(1);
			}
		}
		return false;
	}
	
	/**
	 * Top of the matrix is 200 world units down in single-player, or vertically centred in
	 * two-player. Bounds are strict, so a y on a row edge gives 0. E.g. height 800, cardHeight
	 * 100, gap 10, 4 rows: offset 180; with boarderSpaceY 20 row 1 spans 160 to 270.
	 */
	public int checkRow(int screenX, int screenY) {
		float offset = 0;
		if(screen.gameSettings.isSinglePlayer) offset = 200*screen.ppuY;
		else offset = (screen.height/2.0f) - (screen.cardHeight+screen.cardBoarderY)*(screen.gameSettings.matrixRows)/2.0f;
		for(int i = 0; i < screen.gameSettings.matrixRows; i++) {
			if(screenY > (offset-screen.boarderSpaceY + (screen.cardHeight+screen.cardBoarderY)*i) &&
					(screenY < (offset-screen.boarderSpaceY + (screen.cardHeight+screen.cardBoarderY)*(i+1)))) {
				return i+1;
			}
		}
		return 0;
	}
	/**
	 * Each column starts cardBoarderX before its card and spans cardWidth+cardBoarderX, half-open;
	 * e.g. boarderSpaceX 40, width 80, border 10 gives column 1 as 30 to under 120 and column 2 as
	 * 120 to under 210.
	 */
	public int checkColumn(int screenX, int screenY) {
		for(int i = 0; i < screen.gameSettings.matrixCols; i++) {
			if((screenX >= (screen.boarderSpaceX + (screen.cardWidth+screen.cardBoarderX)*i) - screen.cardBoarderX) &&
					(screenX < (screen.boarderSpaceX + (screen.cardWidth+screen.cardBoarderX)*(i+1) - screen.cardBoarderX))) {
				return i+1;
			}
		}
		return 0;
	}


	/**
	 * Handles taps by state. Each action needs screen.count at 0 and sets it to countWait, so
	 * repeated taps are ignored until count returns to 0.
	 */
	public boolean guiControl(int screenX, int screenY) {
		if (screen.state == GameState.Ready) {
			if (screen.count == 0) {
				screen.world.start();
				if(Pokr.sound) Assets.click.play(1);
				if(Pokr.music) Assets.song.play();
				screen.state = GameState.Running;
				screen.count = screen.countWait;
				return false;
			}

		} else if (screen.state == GameState.ReadyLevel) {
			if (screen.count == 0) {
				if(Pokr.sound) Assets.click.play(1);				
				screen.count = screen.countWait;
				if(Pokr.info) {
					Pokr.info = false;
					screen.state = GameState.Running;
					screen.world.resume();
				} else screen.state = GameState.Ready;
				return false;
			}

		} else if (screen.state == GameState.Running) {
			// Pause button: right of the matrix, from mid-height down 128 world units.
			if(screenX > screen.matrixRightBorder && screenY > screen.height/2.0f && screenY < screen.height/2.0f+128*screen.ppuY) {
				if(Pokr.sound) Assets.click.play(1);
				screen.state = GameState.Paused;
				screen.count = screen.countWait;
				screen.pause();
				if(Pokr.music) Assets.song.pause();
				return false;
			} else if( Pokr.gameMode == 1 && (screenX > screen.matrixRightBorder && screenY >= screen.height/2.0f-128*screen.ppuY && screenY < screen.height/2.0f)) {
				if(Pokr.sound) Assets.click.play(1);
				Pokr.info = true;
				screen.world.pause();
				screen.state = GameState.ReadyLevel;
				screen.count = screen.countWait;
			} else if(screen.world.isSinglePlayer() && screen.play1 == PlayerState.handIsZero) {
				screen.world.setAutoCardFireTimeLeft((byte) 1, 0);
			} else if(screen.world.isMultiPlayer() && screen.play1 == PlayerState.handIsZero && screen.play2 == PlayerState.handIsZero) {
				screen.world.setAutoCardFireTimeLeft((byte) 2, 0);
			}
		} else if (screen.state == GameState.GameOver) {

			// The buttons are added once; later taps find them in the table.
			if (screen.count == 0 && screen.buttonRestart.getParent() == null) {
				if(Pokr.sound) Assets.click.play(1);
				screen.table.row().fill();
				screen.table.add(screen.buttonRestart);
				screen.table.row().fill();
				screen.table.add(screen.buttonEnd);
				return false;
			}

		} else if (screen.state == GameState.LevelDone) {

			if (screen.count == 0) {
				return false;
			}

		} else if (screen.state == GameState.Paused) {
			// The info button also works while paused; the table is cleared before switching to
			// ReadyLevel.
			if(Pokr.gameMode == 1 && (screenX > screen.matrixRightBorder && screenY >= screen.height/2.0f-128*screen.ppuY && screenY < screen.height/2.0f)) {
				screen.table.clear();
				if(Pokr.sound) Assets.click.play(1);
				Pokr.info = true;
				screen.world.pause();
				screen.state = GameState.ReadyLevel;
				screen.count = screen.countWait;
			}
		}
		return false;
	}



}

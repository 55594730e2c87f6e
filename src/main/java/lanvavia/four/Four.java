/*
 * Runs a card game as a libGDX application on a 480 by 800 world, with seat 0 played by touch and
 * seats 1 to nbPlayer-1 played by android logic. create loads textures and calls initGame, which
 * deals four cards per seat into cardsPlayer and stacks the rest in cardsPileBack. render then
 * runs once per frame: it polls touches, steps through the phases (opening peek, error view, play,
 * stop countdown, results), animates card moves and draws. When an animation ends,
 * movePutCardsAtoB, moveCardsAtoB or moveCardsBtoA pushes the card onto cardsPileUp, fills the
 * receiving slot, runs the android put and stop checks and passes the turn. Card codes run 0 to 51
 * with value code % 13, except 26 and 39, which count 13, and the knowledge arrays record what
 * each android has seen.
 */
package lanvavia.four;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Random;

/**
 * Only pan acts, and it drives the menu sliders. render installs a fresh GestureDetector on this
 * object every frame, and game taps are read by polling Gdx.input rather than through tap or
 * touchDown.
 */
public class Four extends ApplicationAdapter implements GestureDetector.GestureListener {
	private SpriteBatch batch;
	private OrthographicCamera camera;
	/**
	 * Indexed by card code 0 to 51, in the same order as cardName, so cardTexture[c] draws card c.
	 */
	private Texture [] cardTexture = new Texture [52];
	/**
	 * World-space regions. rectVisible is the face-up pile-up spot and rectBack the draw pile.
	 * playerApile is slot 0 of seat 0, and every slot position is derived from it. rectMoveA and
	 * rectMoveB hold the live positions of the two cards animated during a move.
	 */
	private Rectangle rectTitle, rectStop, rectMenu, rectVisible, rectBack, rectMenuNewGame, rectMoveA, rectMoveB, playerApile;
	private BitmapFont font, font2;
	private Texture cardPileBack,textMiddle,textTitle, menuTitle, menuNewGame, menuNbPlayers, menuNbPlayersUp, menuNbPlayersDown,menuRules, menuBack, menuPointer, menuTTTPointer, menuBar, menuTTTBar
		, menuFrancais, menuEnglish,  menuCheckYes, menuCheckNo, textRules, textCredits, textLook2cards, textSelect1card, textHaveToPlay, textPlayer1, textPlayer2
		, textPlayer3, textPlayer1plays, textPlayer2plays, textPlayer3plays, textWinner, textError, textYou, menuCredits,  menuLang
		, menuAndroidLevel, menuTimeToThink, textStopRed, textStopGreen,textLookQueen,textLookJack,textExAequo;
	
	/**
	 * Pixels per second, scaled by the frame time; at 60 frames per second a card moves about 120
	 * / 60 = 2 pixels per frame on each axis.
	 */
	private int SPEED_MOVE = 120;  

	/**
	 * File names from Card.getCardImage, read once in create to load the matching textures.
	 */
	private String[] cardName = new String[52];

	/**
	 * Holds card codes, and 99 marks an empty slot. Slots 0 to 3 are the dealt hand; only seat 0
	 * fills slots 4 to 7, with penalty cards from playerPutCard.
	 */
	private int [][] cardsPlayer = new int [4][8];  //j=joueur en cours, i=position de la carte en commencant au milieu
	/**
	 * Values run 0 to 13, with 13 standing for codes 26 and 39. 0 is also written once a card is
	 * put, so androidThrowCard skips 0. Row 0 is never filled by initGame, since its android loop
	 * starts at seat 1.
	 */
	private int [][] knownCardsPlayer = new int [4][8];  //ce que chaque android connait de ses cartes (66 = inconnue)
	/**
	 * Indexed [observer][owner][slot]. Besides 65 and 66, an entry holds a card value, which
	 * testClickedCard and androidToPlay can lower when the owner throws a card of smaller value.
	 */
	private int [][][] knownOtherCardsPlayer = new int [4][4][8];  //ce que chaque joueur connait des cartes des autres (65 = vue, 66 = inconnue)
	/**
	 * clickedCard is the card shown enlarged. throwedCard is the last card seat 0 sent to the pile
	 * and steers queen and jack handling. cardMoveA flies to the pile up and cardMoveB into a hand
	 * slot, with 98 meaning no card. errorCard is the mismatched card shown after a failed put.
	 */
	private int clickedCard = 99, throwedCard = 99, cardMoveA = 98, cardMoveB = 98 ,errorCard = 99;
	/**
	 * cards is the undealt deck, used only while initGame runs. cardsPileUp keeps its top card at
	 * the end, while cardsPileBack is drawn from index 0.
	 */
	private ArrayList <Integer> cards = new ArrayList <Integer> ();
	private ArrayList <Integer> cardsPileUp = new ArrayList <Integer> ();
	private ArrayList <Integer> cardsPileBack = new ArrayList <Integer> ();
	/**
	 * newRank is the slot that receives cardMoveB when a move ends, or 9 when none. nbPlayerInit
	 * keeps the count used by the last initGame, so leaving the menu restarts only if nbPlayer
	 * changed.
	 */
	private int nbPlayer = 4, nbPlayerInit,newRank = 9;
	/**
	 * androidLevel runs 1 to 5; pan sets it from the slider x stored in posAndroidLevel.
	 */
	private int androidLevel, posAndroidLevel;
	private int playerToPlay = 0; //0 c'est toi
	private int previousPlayer = 88; //joueur qui reprend apres la reine ou le valet
	private int playerPutCar = 88; //joueur qui a pose la carte
	/**
	 * startGame covers the opening peek. stopGame is set once every seat has stopped, and
	 * stopStopGame once the countdown after that has run out and the scores are final.
	 */
	private boolean startGame = true, showCard  = false, errorPutCard = false, rules = false, credits = false
			,lastRound = false,stopGame = false,stopStopGame = false ,inMenu = false;
	/**
	 * Counts the distinct cards seat 0 has opened during the opening peek; reaching 2 or 3 ends
	 * the peek.
	 */
	private int nbCardShowed = 0;
	/**
	 * moveCard blocks game input while any animation runs. cardQJ blocks android puts while a
	 * queen or jack is pending. cardPileUpTaken marks that the incoming card came from the face-up
	 * pile, so it may be drawn face up.
	 */
	private boolean moveCard = false, cardQJ = false, movePutCard = false, moveCardAtoB = false,moveCardBtoA= false, movePutCardAtoB = false
			, cardPileBackClicked = false, cardPileUpClicked = false, cardPileUpTaken = false; //used for moving cards
	// Used for dragging (moving) card from a place to another
	private float destMoveAX=0, destMoveAY=0, destMoveBX=0, destMoveBY=0;  //used for moving cards
	/**
	 * time1 is the start of the current wait, in TimeUtils.millis. diffInMillis is the time
	 * elapsed since then, compared with PLAY_TIME.
	 */
	private long time1, diffInMillis;
	/**
	 * Android thinking delay and stop countdown, in milliseconds.
	 */
	private int PLAY_TIME;
	private int posTimeToThink;
	/**
	 * initGame sets seats at or above nbPlayer to true, so the checks that scan all four flags
	 * treat them as already stopped.
	 */
	private boolean [] playerStop = new boolean[4];
	private int [] playerScore = new int [4];
	/**
	 * Seat with the lowest final score, or 9 after a tie.
	 */
	private int winPlayer;
	/**
	 * Selects which set of language textures initLangMenu loads and which slider labels the menu
	 * draws.
	 */
	private String langue = "french"; 
	
	/**
	 * Must run before render, since it builds the textures, rectangles and camera that render
	 * uses; it then deals the first game through initGame. The slider pointers start from
	 * androidLevel 4 and PLAY_TIME 6000: posAndroidLevel = 60 + 250 + 3 * 25 = 385, and
	 * posTimeToThink = 60 + 250 + 4000 / 1000 * 10 = 350.
	 */
	@Override
	public void create () {
		textTitle = new Texture(Gdx.files.internal("image_4.png")); 
		textStopRed = new Texture(Gdx.files.internal("image_Stop_Red.png")); 
		textStopGreen = new Texture(Gdx.files.internal("image_Stop_Green.png")); 
		cardPileBack = new Texture(Gdx.files.internal("card_back.png"));
		textMiddle = new Texture(Gdx.files.internal("card_back.png")); 
		menuTitle = new Texture(Gdx.files.internal("image_menu.png")); 
		menuNbPlayersUp = new Texture(Gdx.files.internal("image_bouton_up.png")); 
		menuNbPlayersDown = new Texture(Gdx.files.internal("image_bouton_down.png")); 
		menuBar = new Texture(Gdx.files.internal("image_bar.png")); 
		menuPointer = new Texture(Gdx.files.internal("image_pointer.png")); 
		menuTTTBar = new Texture(Gdx.files.internal("image_bar.png")); 
		menuTTTPointer = new Texture(Gdx.files.internal("image_pointer.png")); 
		menuFrancais = new Texture(Gdx.files.internal("image_francais.png")); 
		menuEnglish = new Texture(Gdx.files.internal("image_english.png")); 
		menuCheckYes = new Texture(Gdx.files.internal("image_check_yes.png")); 
		menuCheckNo = new Texture(Gdx.files.internal("image_check_no.png")); 
		font = new BitmapFont();
		font.getData().setScale(2, 2);
		font2 = new BitmapFont();
		//create the card pack
		for (int i=0;i<52;i++) {
			// Code i maps to Card(i / 13, i % 13), so code 27 gives Card(2, 1); its image name is
			// the internal file loaded on the next line.
			cardName[i]=new Card(i/13, i%13).getCardImage();
			cardTexture[i] = new Texture(Gdx.files.internal(cardName[i]));
		}

		for (int i=0;i<nbPlayer;i++) {  //init cards to 99
			for (int j=0;j<8;j++) {
				cardsPlayer[i][j] = 99;
			}
		}
		camera = new OrthographicCamera();
		// The world is 480 wide and 800 high with y pointing up; every hit test below works in
		// these units after camera.unproject.
		camera.setToOrtho(false, 480, 800);
		batch = new SpriteBatch();
		rectTitle = new Rectangle();
		rectTitle.x = 60;rectTitle.y = 710;rectTitle.width = 100;rectTitle.height = 60;
		rectStop = new Rectangle();
		rectStop.x = 200;rectStop.y = 5;rectStop.width = 80;rectStop.height = 45;
		rectMenu = new Rectangle();
		rectMenu.x = 375;rectMenu.y = 720;rectMenu.width = 80;rectMenu.height = 40;
		rectVisible = new Rectangle();
		rectVisible.x = 195;rectVisible.y = 390;rectVisible.width = 90;rectVisible.height = 135;
		rectBack = new Rectangle();
		rectBack.x = 195;rectBack.y = 225;rectBack.width = 90;rectBack.height = 135;
		rectMenuNewGame = new Rectangle();
		rectMenuNewGame.x = 60;rectMenuNewGame.y = 580;rectMenuNewGame.width = 200;rectMenuNewGame.height = 40;
		playerApile = new Rectangle();
		// Slot j of seat 0 is drawn at x = 125 + 60 * j, so slots 0 to 3 sit at 125, 185, 245 and
		// 305, each 50 by 80.
		playerApile.x = 125;playerApile.y = 60;playerApile.width = 50;playerApile.height = 80;
		rectMoveA = new Rectangle();
		rectMoveA.x = 180;rectMoveA.y = 60;rectMoveA.width = 120;rectMoveA.height = 170;	
		rectMoveB = new Rectangle();
		rectMoveB.x = 180;rectMoveB.y = 500;rectMoveB.width = 120;rectMoveB.height = 170;
		androidLevel = 4;  //initiaisation niveau android a 4
		posAndroidLevel = (int) (rectMenuNewGame.x+250+((androidLevel-1)*25));
		PLAY_TIME = 6000;  //6 seconds
		posTimeToThink = (int) (rectMenuNewGame.x+250+((PLAY_TIME-2000)/1000*10));
		initGame();
	}

	//drag the android level and time to think pointers in the menu
	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {

		// Reads the current pointer from Gdx.input rather than the x and y arguments, and
		// unprojects it into world units like the tap checks in render.
		Vector3 touchPos = new Vector3();
		touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
		camera.unproject(touchPos);
		// The band from y 350 to 400 holds the time-to-think bar. x is clamped to 300..399 and
		// mapped as (x - 300) * 100 + 2000, so x = 320 gives 4000 ms and the full range is 2000 to
		// 11900. A touch at exactly x = 300 leaves the pointer where it was.
		if (400>touchPos.y && touchPos.y>350) {
			if (400>touchPos.x && touchPos.x>300) {
				posTimeToThink = (int) touchPos.x;
			}else if (300>touchPos.x) { 
				posTimeToThink = 300; 
			}else if (touchPos.x>399) { 
				posTimeToThink = 399; 
			}
			PLAY_TIME = (int) (posTimeToThink-(rectMenuNewGame.x+240))*100+2000;
		}
		// The band from y 420 to 480 holds the android level bar. The clamped x maps as (x - 300)
		// / 20 + 1, truncated, so x = 340 gives level 3 and the range 300..399 gives 1 to 5.
		if (480>touchPos.y && touchPos.y>420) {
			if (400>touchPos.x && touchPos.x>300) {
				posAndroidLevel = (int) touchPos.x;
			}else if (300>touchPos.x) { 
				posAndroidLevel = 300; 
			}else if (touchPos.x>399) { 
				posAndroidLevel = 399; 
			}
			androidLevel = (int) ((posAndroidLevel-(rectMenuNewGame.x+240))/20)+1;
		}
		
		return false;
	}
	/**
	 * The remaining gesture callbacks do nothing and return false.
	 */
	@Override
	public boolean fling(float velocityX, float velocityY, int button) {return false;}
	@Override
	public boolean longPress(float x, float y) {
		return false;
	}

	@Override
	public boolean panStop(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
		return false;
	}
	@Override
	public void pinchStop() {
	}
	@Override
	public boolean tap(float x, float y, int count, int button) {
		return false;
	}
	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		return false;
	}
	@Override
	public boolean zoom(float initialDistance, float distance) {
		return false;
	}
	/**
	 * Loads only the textures of the current language into the shared fields, so switching
	 * language calls it again; initGame also calls it for every new game.
	 */
	private void initLangMenu() { 
		if(langue=="french") {
			menuNewGame = new Texture(Gdx.files.internal("image_nouvelle_partie.png")); 
			menuNbPlayers = new Texture(Gdx.files.internal("image_nb_joueurs.png")); 
			menuRules = new Texture(Gdx.files.internal("image_regles.png")); 
			menuCredits = new Texture(Gdx.files.internal("image_credits_francais.png")); 
			menuLang = new Texture(Gdx.files.internal("image_langue.png")); 
			menuBack = new Texture(Gdx.files.internal("image_retour.png")); 
			menuAndroidLevel = new Texture(Gdx.files.internal("image_niveau_android.png")); 
			menuTimeToThink = new Texture(Gdx.files.internal("image_temps_reflexion.png")); 
			textLook2cards = new Texture(Gdx.files.internal("image_Regardez_2cartes.png")); 
			textSelect1card = new Texture(Gdx.files.internal("image_Prenez_1.png")); 
			textHaveToPlay = new Texture(Gdx.files.internal("image_Vous_de_jouer.png")); 
			textPlayer1 = new Texture(Gdx.files.internal("image_Joueur1.png")); 
			textPlayer2 = new Texture(Gdx.files.internal("image_Joueur2.png")); 
			textPlayer3 = new Texture(Gdx.files.internal("image_Joueur3.png")); 
			textPlayer1plays = new Texture(Gdx.files.internal("image_Joueur1_joue.png")); 
			textPlayer2plays = new Texture(Gdx.files.internal("image_Joueur2_joue.png")); 
			textPlayer3plays = new Texture(Gdx.files.internal("image_Joueur3_joue.png")); 
			textWinner = new Texture(Gdx.files.internal("image_Vainqueur.png")); 
			textExAequo = new Texture(Gdx.files.internal("image_ExAequo.png")); 
			textError = new Texture(Gdx.files.internal("image_Erreur.png")); 
			textYou = new Texture(Gdx.files.internal("image_Vous.png")); 
			textRules = new Texture(Gdx.files.internal("image_texte_regles.png")); 
			textCredits= new Texture(Gdx.files.internal("image_texte_credits.png")); 
			textLookQueen= new Texture(Gdx.files.internal("image_Regardez_Dame.png"));
			textLookJack= new Texture(Gdx.files.internal("image_Regardez_Valet.png"));
		}
		if(langue=="english") {
			menuNewGame = new Texture(Gdx.files.internal("image_new_game.png")); 
			menuNbPlayers = new Texture(Gdx.files.internal("image_nb_players.png")); 
			menuRules = new Texture(Gdx.files.internal("image_rules.png")); 
			menuCredits = new Texture(Gdx.files.internal("image_credits.png")); 
			menuLang = new Texture(Gdx.files.internal("image_language.png")); 
			menuBack = new Texture(Gdx.files.internal("image_back.png")); 
			menuAndroidLevel = new Texture(Gdx.files.internal("image_android_level.png")); 
			menuTimeToThink = new Texture(Gdx.files.internal("image_time_to_think.png")); 
			textLook2cards = new Texture(Gdx.files.internal("image_Look_2cards.png")); 
			textSelect1card = new Texture(Gdx.files.internal("image_Select_1.png")); 
			textHaveToPlay = new Texture(Gdx.files.internal("image_Have_to_play.png")); 
			textPlayer1 = new Texture(Gdx.files.internal("image_Player1.png")); 
			textPlayer2 = new Texture(Gdx.files.internal("image_Player2.png")); 
			textPlayer3 = new Texture(Gdx.files.internal("image_Player3.png")); 
			textPlayer1plays = new Texture(Gdx.files.internal("image_Player1_plays.png")); 
			textPlayer2plays = new Texture(Gdx.files.internal("image_Player2_plays.png")); 
			textPlayer3plays = new Texture(Gdx.files.internal("image_Player3_plays.png")); 
			textWinner = new Texture(Gdx.files.internal("image_Winner.png")); 
			textExAequo = new Texture(Gdx.files.internal("image_ExAequo.png")); 
			textError = new Texture(Gdx.files.internal("image_Error.png")); 
			textYou = new Texture(Gdx.files.internal("image_You.png")); 
			textRules = new Texture(Gdx.files.internal("image_texte_rules.png")); 
			textCredits= new Texture(Gdx.files.internal("image_text_credits.png"));
			textLookQueen= new Texture(Gdx.files.internal("image_Look_Queen.png"));
			textLookJack= new Texture(Gdx.files.internal("image_Look_Jack.png"));
		}
	}
	
	/**
	 * Resets the turn, animation and display flags and reloads the language textures, then deals.
	 * Cards are drawn at random from a fresh 52-card list, 4 per seat, and the remaining 52 - 4 *
	 * nbPlayer (36 with 4 seats, 44 with 2) are shuffled into cardsPileBack. cardsPileUp starts
	 * empty and playerToPlay starts at 0, so the first card on the pile comes from seat 0's turn.
	 */
	private void initGame() { //initialisation du game
		inMenu = false;
		rules = false;
		credits = false;
		moveCard = false;
		cardQJ = false;
		movePutCard = false; 
		moveCardAtoB = false;
		moveCardBtoA = false;
		movePutCardAtoB = false;
		destMoveAX=0;
		destMoveAY=0;
		destMoveBX=0;
		destMoveBY=0;
		cardPileUpTaken = false;
		nbPlayerInit = nbPlayer;
		cardPileUpClicked = false;
		cardPileBackClicked = false;
		playerToPlay = 0;
		previousPlayer = 88;
		playerPutCar = 88; 
		clickedCard = 99;throwedCard = 99;cardMoveA = 98;cardMoveB = 98;
		showCard  = false;
		errorPutCard = false;
		errorCard = 99;
		newRank = 9;
		startGame = true; nbCardShowed = 0;
		lastRound = false; stopGame = false; stopStopGame = false;

		initLangMenu();
		// Seats below nbPlayer start active; absent seats count as stopped, so a stop can complete
		// with fewer than four players.
		for (int i=0;i<nbPlayer;i++) {  
			playerStop[i] = false;
		}
		for (int i=nbPlayer;i<4;i++) {  
			playerStop[i] = true;
		}
		for (int i=0;i<4;i++) {  
			playerScore[i] = 0;
		}
		//init cards ArrayList
		if (!cards.isEmpty()) cards.clear();
		if (!cardsPileBack.isEmpty()) cardsPileBack.clear();
		if (!cardsPileUp.isEmpty()) cardsPileUp.clear();
		for (int i=0;i<52;i++) {
			cards.add(i);
		}
		for (int i=0;i<nbPlayer;i++) {  //reinit cards
			for (int j=0;j<8;j++) {
				cardsPlayer[i][j] = 99;
			}
			playerScore[i] = 0;
		}
		//dispatch 4 cards
		Random generator = new Random();
		int rand;
		// Each draw removes the chosen index from cards, so no code is dealt twice.
		for (int j=0;j<nbPlayer;j++) {
			for (int i=0;i<4;i++) {
				rand = generator.nextInt(cards.size());
				cardsPlayer[j][i] = cards.get(rand);  
				cards.remove(rand); //remove the card
			}
		}
		// Androids know slots 0 and 1 of their hand, stored as values with 26 and 39 as 13. At
		// level 5 they also know slots 2 and 3; otherwise those slots are 66.
		for (int j=1;j<nbPlayer;j++) {
			for (int i=0;i<2;i++) {
				if(cardsPlayer[j][i]==26 || cardsPlayer[j][i]==39){
					knownCardsPlayer[j][i]=13;}
				else{
					knownCardsPlayer[j][i]=cardsPlayer[j][i]%13;}
			}
			if (androidLevel == 5) {
				for (int i=2;i<4;i++) {
					if(cardsPlayer[j][i]==26 || cardsPlayer[j][i]==39){
						knownCardsPlayer[j][i]=13;}
					else{
						knownCardsPlayer[j][i]=cardsPlayer[j][i]%13;}
				}
			}else {
				for (int i=2;i<4;i++) {
					knownCardsPlayer[j][i]=66;}
			}
		}
		// Every observer, seat 0 included, starts with slots 0 and 1 of every hand at 65 and slots
		// 2 and 3 at 66.
		for (int k=0; k<nbPlayer; k++) {
			for (int j=0;j<nbPlayer;j++) {
				for (int i=0;i<2;i++) {					
					knownOtherCardsPlayer[k][j][i]=65; 
				}
				for (int i=2;i<4;i++) {					
					knownOtherCardsPlayer[k][j][i]=66; 
				}
			}
		}
		//create back pile
		for (int i=nbPlayer*4;i<52;i++) {
			rand = generator.nextInt(cards.size());
			cardsPileBack.add(cards.get(rand));  
			cards.remove(rand); //remove the card
		}
	}

	/**
	 * Lets one android put a card out of turn. The first seat, from 1 upward, that holds a known
	 * value equal to the pile top's value starts a put animation. The card leaves the hand, its
	 * slot reads 0 in its own and the other androids' knowledge, and playerPutCar records the seat
	 * so the end of the put can run queen and jack effects. Level 1 never puts, nothing is put
	 * while cardQJ is set, and callers check that cardsPileUp is not empty.
	 */
	private void androidThrowCard() {
		//compare la carte sur la pile haute et l'ensemble des acrtes des joueurs
		//si la carte est connue et pareil
		//alors jouer la carte si la pile monte 
		if (androidLevel > 1 && !cardQJ) {
			for (int i = 1; i<nbPlayer;i++) {
				// Checked once per android. After its first put, the break ends its slots and the
				// flags set below block the remaining androids in this call.
				if (!movePutCard && !moveCard) {
					for (int j=0;j<4;j++) {
						if (knownCardsPlayer[i][j] != 66) {  //on ne sait pas encore qui peut la jouer donc ne rien faire
							// A known 13 matches a top whose code % 13 is 0, since 13 % 13 = 0.
							if (knownCardsPlayer[i][j] % 13 == (cardsPileUp.get(cardsPileUp.size()-1) % 13) 
									&& knownCardsPlayer[i][j] != 0) {  //attetion 0 n'est pas connu !!
								// putDestXDestY with MoveAYES true sets both move flags. They are
								// cleared next because a put moves only card A, which render
								// drives through movePutCard.
								putDestXDestY( i, true, false, j);
								moveCardBtoA = false;
								moveCardAtoB  = false;
								movePutCardAtoB = true;
								movePutCard = true;
								moveCard  = true;
								cardMoveB = 98;
								cardMoveA = cardsPlayer[i][j];
								cardsPlayer[i][j] = 99; //on joue
								knownCardsPlayer[i][j] = 0; //0 n'est donc plus connu
								for (int other = 1; other<nbPlayer;other++) {  //les autres joueurs le savent
									if (other != i) {
										knownOtherCardsPlayer[other][i][j] = 0;
									}
								}
								playerPutCar = i;
								time1=TimeUtils.millis(); //to restart counter
								break;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Refills the draw pile from the pile up once it is empty, leaving only the top card face up;
	 * the pile up must hold at least one card at that point. The recycled cards keep their order,
	 * so the oldest discard becomes index 0, the next draw: pile up [5, 17, 30] becomes back [5,
	 * 17] and pile up [30].
	 */
	private void checkPileBackEmpty() {
		//add all the cardsPileUp except last one --> cardsPileBack
		//clear CardsPileUp except last one
		if (cardsPileBack.isEmpty()) {
			int lastPlayerCard = cardsPileUp.get(cardsPileUp.size()-1);
			int limit = cardsPileUp.size()-1;
			for (int i=0;i<limit;i++) {
				cardsPileBack.add(cardsPileUp.get(i));
			}
			cardsPileUp.clear();
			cardsPileUp.add(lastPlayerCard);
		}

	}
	/**
	 * Handles seat 0 putting a card out of turn onto the pile up, testing the tap against each of
	 * the eight slot areas. A card equal in value to the top starts a put animation. A queen or
	 * jack put saves the current turn in previousPlayer and hands the turn to seat 0, so
	 * queenJackCard can run. A mismatch draws a penalty card from the draw pile into the first
	 * empty slot and sets errorPutCard, which render shows until it is tapped away.
	 */
	private void playerPutCard(Vector3 touchPos) {
		//player 0
		//check if his cards are equal to the pile up card
		boolean errorOneCard = false;
		for(int j=0; j<4; j++) { //les 4 premieres cartes
			// Slot j spans x from 125 + 60 * j to that plus 50, and y from 60 to 140, the same box
			// render draws.
			if((playerApile.y<touchPos.y & touchPos.y<playerApile.y+80) & (playerApile.x+j*60<touchPos.x & touchPos.x<playerApile.x+j*60+50)) {
				if (cardsPlayer[0][j] != 99) {
					if((cardsPlayer[0][j]%13) == cardsPileUp.get(cardsPileUp.size()-1)%13){
						putDestXDestYPlayer( true, false, j);
						moveCardBtoA = false;
						moveCardAtoB  = false;
						movePutCardAtoB = true;
						movePutCard = true;
						moveCard  = true;
						cardMoveA = cardsPlayer[0][j];
						throwedCard = cardsPlayer[0][j];
						cardsPlayer[0][j] = 99; //on joue
						for (int i = 1; i<nbPlayer;i++) {
							knownOtherCardsPlayer[i][0][j] = 0;
						}
						playerPutCar = 0;
						// previousPlayer keeps the seat whose turn was interrupted, so
						// queenJackCard can return the turn there once the view closes.
						if (cardMoveA%13==12 || cardMoveA%13==11) {
							previousPlayer = playerToPlay;
							playerToPlay = 0; //we stay
							cardQJ = true;
						}
						// Moving the touch to (0, 0), which lies in no hit box, stops the later
						// slot tests here and the caller's tests from reacting to this same tap.
						touchPos.y = 0;touchPos.x = 0;
						time1=TimeUtils.millis(); //to restart counter
					}else {
						//picks a card if still in the pack card
						for (int i=0; i<8; i++) {
							if(cardsPlayer[0][i] == 99 && errorOneCard == false) { //prend la premiere pas la derniere
								// A mismatched put costs a penalty card. The back pile's top
								// card (index 0) goes to player 0's first empty slot, searched
								// from 0 to 7, so slots 4 to 7 fill only after 0 to 3.
								cardsPlayer[0][i] = cardsPileBack.get(0);
								cardsPileBack.remove(0);
								checkPileBackEmpty();
								errorPutCard = true;
								errorCard = cardsPlayer[0][j];
								for (int other = 1; other<nbPlayer;other++) {
									knownOtherCardsPlayer[other][0][j] = errorCard%13;
									knownOtherCardsPlayer[other][0][i] = 66; //on pioche
								}
								errorOneCard = true;
							}
							// Setting the flag at the last index means one tap draws at most one
							// penalty card, including through the slot 4 to 7 loops below.
							if (i==7) errorOneCard = true;
						}
					}
				}
			}
		}
		// Extra slots alternate around the row. Odd slots go right at x = 305 + 60 * (jj / 3) and
		// even slots left at x = 125 - 60 * (jj / 3), so slots 4, 5, 6 and 7 sit at 65, 365, 5 and
		// 425.
		for(int jj=4; jj<8; jj++) { //les 4 dernieres cartes
			if (cardsPlayer[0][jj] != 99) {
				if(jj%2==1) { // impairs a droite
					if((playerApile.y<touchPos.y & touchPos.y<playerApile.y+80) & (playerApile.x+180+(jj/3*60)<touchPos.x & touchPos.x<playerApile.x+180+(jj/3*60)+50)) {
						if((cardsPlayer[0][jj]%13) == cardsPileUp.get(cardsPileUp.size()-1)%13){
							putDestXDestYPlayer( true, false, jj);
							moveCardBtoA = false;
							moveCardAtoB  = false;
							movePutCardAtoB = true;
							movePutCard = true;
							moveCard  = true;
							cardMoveA = cardsPlayer[0][jj];
							throwedCard = cardsPlayer[0][jj];
							cardsPlayer[0][jj] = 99; //on joue
							for (int i = 1; i<nbPlayer;i++) {
								knownOtherCardsPlayer[i][0][jj] = 0;
							}
							playerPutCar = 0;
							if (cardMoveA%13==12 || cardMoveA%13==11) {
								previousPlayer = playerToPlay;
								playerToPlay = 0; //we stay
								cardQJ = true;
							}
							touchPos.y = 0;touchPos.x = 0;
							time1=TimeUtils.millis(); //to restart counter
						}else {
							// Here errorPutCard is set before the search, so the error view opens
							// even when all eight slots are full and no card is drawn.
							errorPutCard = true;
							errorCard = cardsPlayer[0][jj];
							for (int i=0; i<8; i++) {
								if(cardsPlayer[0][i] == 99 && errorOneCard == false) { //prend la premiere pas la derniere
									cardsPlayer[0][i] = cardsPileBack.get(0);
									for (int other = 1; other<nbPlayer;other++) {
										// Observers learn the shown card's value in its slot, and
										// the slot that received the penalty card becomes 66.
										knownOtherCardsPlayer[other][0][jj] = errorCard%13;
										knownOtherCardsPlayer[other][0][i] = 66; //on pioche
									}
									cardsPileBack.remove(0);
									checkPileBackEmpty();
									errorOneCard = true;
								}
								if (i==7) errorOneCard = true;
							}
						}
					}
				}
				if(jj%2==0) { // pairs a gauche
					if((playerApile.y<touchPos.y & touchPos.y<playerApile.y+80) & (playerApile.x-(jj/3*60)<touchPos.x & touchPos.x<playerApile.x-(jj/3*60)+50)) {
						if((cardsPlayer[0][jj]%13) == cardsPileUp.get(cardsPileUp.size()-1)%13){
							putDestXDestYPlayer( true, false, jj);
							moveCardBtoA = false;
							moveCardAtoB  = false;
							movePutCardAtoB = true;
							movePutCard = true;
							moveCard  = true;
							cardMoveA = cardsPlayer[0][jj];
							throwedCard = cardsPlayer[0][jj];
							cardsPlayer[0][jj] = 99; //on joue
							for (int i = 1; i<nbPlayer;i++) {
								knownOtherCardsPlayer[i][0][jj] = 0;
							}
							playerPutCar = 0;
							if (cardMoveA%13==12 || cardMoveA%13==11) {
								previousPlayer = playerToPlay;
								playerToPlay = 0; //we stay
								cardQJ = true;
							}
							touchPos.y = 0;touchPos.x = 0;
							time1=TimeUtils.millis(); //to restart counter
						}else {
							errorPutCard = true;
							errorCard = cardsPlayer[0][jj];
							for (int i=0; i<8; i++) {
								if(cardsPlayer[0][i] == 99 && errorOneCard == false) { //prend la premiere pas la derniere
									cardsPlayer[0][i] = cardsPileBack.get(0);
									for (int other = 1; other<nbPlayer;other++) {
										knownOtherCardsPlayer[other][0][jj] = errorCard%13;
										knownOtherCardsPlayer[other][0][i] = 66; //on pioche
									}
									cardsPileBack.remove(0);
									checkPileBackEmpty();
									errorOneCard = true;
								}
								if (i==7) errorOneCard = true;
							}
						}
					}
				}	
			}
		}
	}
	/**
	 * Runs seat 0's queen or jack effect, chosen by throwedCard, over successive taps. Until a
	 * card is shown, a queen lets seat 0 open one of its own slots, turning the androids' 66 for
	 * that slot into 65. A jack lets it open one card of an opponent, with no change to any
	 * knowledge. Tapping the enlarged card then closes it, clears cardQJ and passes the turn.
	 */
	private void queenJackCard (Vector3 touchPos) {
		//queen
		if (throwedCard % 13 == 12) {
			if(showCard) {
				if((230<touchPos.y & touchPos.y<530) & (150<touchPos.x & touchPos.x<320)) {
					showCard  = false;
					cardQJ = false;
					// Setting throwedCard to 1, whose value is neither 11 nor 12, ends the queen
					// or jack mode that render checks.
					throwedCard = 1;
					// With no saved turn, the turn moves from seat 0 to seat 1, which always
					// exists since nbPlayer is at least 2. After an out-of-turn put, the turn
					// returns to the saved seat instead.
					if (previousPlayer == 88) {
						playerToPlay++;
					}else {
						playerToPlay = previousPlayer;
						previousPlayer = 88;
					}
					time1=TimeUtils.millis(); //to restart counter
					touchPos.y = 0;touchPos.x = 0;
				}
			}else {
				for (int j=0; j<4; j++) {
					if((playerApile.y<touchPos.y & touchPos.y<playerApile.y+80) 
							& (playerApile.x+j*60<touchPos.x & touchPos.x<playerApile.x+j*60+50)){
						if (cardsPlayer[0][j] != 99) {
							clickedCard = cardsPlayer[0][j];
							showCard  = true;
							for (int i = 1; i<nbPlayer;i++) {
								if (knownOtherCardsPlayer[i][0][j] == 66)
									knownOtherCardsPlayer[i][0][j] = 65;//on voit
							}
						}
					}
				}
				for (int j=4; j<8; j++) {
						if(cardsPlayer[0][j] != 99) {
							if(j%2==1) { // impairs a droite
								if((playerApile.y<touchPos.y & touchPos.y<playerApile.y+80) & (playerApile.x+180+(j/3*60)<touchPos.x & touchPos.x<playerApile.x+180+(j/3*60)+50)) {
									clickedCard = cardsPlayer[0][j];
									showCard  = true;
									for (int i = 1; i<nbPlayer;i++) {
										if (knownOtherCardsPlayer[i][0][j] == 66)
											knownOtherCardsPlayer[i][0][j] = 65;//on voit
									}
								}
							}
							if(cardsPlayer[0][j] != 99) {
								if(j%2==0) { // pairs a gauche
									if((playerApile.y<touchPos.y & touchPos.y<playerApile.y+80) & (playerApile.x-(j/3*60)<touchPos.x & touchPos.x<playerApile.x-(j/3*60)+50)) {
										clickedCard = cardsPlayer[0][j];
										showCard  = true;
										for (int i = 1; i<nbPlayer;i++) {
											if (knownOtherCardsPlayer[i][0][j] == 66)
												knownOtherCardsPlayer[i][0][j] = 65;//on voit
										}
									}
								}	
							}
						}
				}
			}
		}
		//jack
		if (throwedCard % 13 == 11) {
			if(showCard) {
				if((230<touchPos.y & touchPos.y<530) & (150<touchPos.x & touchPos.x<320)) {
					showCard  = false;
					throwedCard = 1;
					cardQJ = false;
					if (previousPlayer == 88) {
						playerToPlay++;
					}else {
						playerToPlay = previousPlayer;
						previousPlayer = 88;
					}
					time1=TimeUtils.millis(); //to restart counter
					touchPos.y = 0;touchPos.x = 0;
				}
			}else {
				// The top row, y 600 to 680, belongs to seat 1 with two players and to seat 2
				// otherwise.
				for (int j=0; j<4; j++) {
					if((playerApile.y+540<touchPos.y & touchPos.y<playerApile.y+540+80) 
							& (playerApile.x+j*60<touchPos.x & touchPos.x<playerApile.x+j*60+50)){
						if (nbPlayer == 2) {  //2 joueurs
							if(cardsPlayer[1][j] != 99) {
								clickedCard = cardsPlayer[1][j];
								showCard  = true;
							}
						}else {   //more than 2 players
							if(cardsPlayer[2][j] != 99) {
								clickedCard = cardsPlayer[2][j];
								showCard  = true;
							}
						}
					}
					if (nbPlayer != 2) {  //plus de 2 joueurs
						// Side columns are seats 1 and 3: x = 45 + 340 * (jj / 3) gives 45 for
						// seat 1 and 385 for seat 3, and slot j sits at y = 190 + 95 * j.
						for (int jj=1; jj<nbPlayer ; jj++) {  //1,3
							if (jj % 2 ==1) {
								if((playerApile.y+130+((j%4)*95)<touchPos.y & touchPos.y<playerApile.y+130+((j%4)*95)+80) 
										& (playerApile.x-80+(jj/3*340)<touchPos.x & touchPos.x<playerApile.x-80+(jj/3*340)+50)){
									if (cardsPlayer[jj][j] != 99) {
										clickedCard = cardsPlayer[jj][j];
										showCard  = true;
									}
								}
							}
						}
					}
				}
			}
		}
	}
	/**
	 * Completes seat 0's turn once a pile has been chosen. After the draw pile, tapping a slot
	 * swaps that card for the drawn one, and tapping the draw pile again discards the drawn card.
	 * After the pile up, tapping a slot swaps that card for the top card. Each swap sets
	 * cardMoveA, cardMoveB and newRank, removes the taken card from its pile and starts the
	 * animation; the androids' knowledge of seat 0 is then updated from the thrown card's value,
	 * with 13 for codes 26 and 39.
	 */
	private void testClickedCard(Vector3 touchPos) {
		if(!showCard) {
			if(!cardPileUpClicked) {
				for (int j=0; j<4; j++) {
					if((playerApile.y<touchPos.y & touchPos.y<playerApile.y+80) 
							& (playerApile.x+j*60<touchPos.x & touchPos.x<playerApile.x+j*60+50)){
						if(cardsPlayer[0][j] != 99) {
							throwedCard = cardsPlayer[0][j];  //je jette ma carte
							cardMoveA = throwedCard;
							// The drawn card is read here but leaves the draw pile only after the
							// hand slot is emptied. If that empties the pile, checkPileBackEmpty
							// refills it before index 0 is read again.
							cardMoveB = cardsPileBack.get(0);
							if (cardMoveA%13==12 || cardMoveA%13==11) {
								cardQJ = true;
							}
							newRank = j;  //definit la position de la carte que je jette
							putDestXDestYPlayer( true, false, j);
							// playerToPlay is 0 whenever this runs, so this empties seat 0's slot;
							// the end of the move refills it with cardMoveB at newRank.
							cardsPlayer[playerToPlay][j] = 99; //on retire la carte du jeu
							cardsPileBack.remove(0);
							checkPileBackEmpty();
							cardPileBackClicked  = false;
							touchPos.y = 0;touchPos.x = 0;
							moveCard = true;
							int action;
							if (cardMoveA == 26 || cardMoveA ==39) {  action = 13;}else{action = (cardMoveA)%13;}		
							// If the observer tracked this slot, each tracked slot from 0 to 3
							// that is 65 or above the thrown value drops to that value. For
							// example, throwing 7 over [65, 10, 66, 3] with j = 0 gives [7, 7, 66,
							// 3]. If the slot was 66, only that slot takes the thrown value.
							for (int i = 1; i<nbPlayer;i++) {
								//1-reset carte switche
								if (knownOtherCardsPlayer[i][0][j] != 66) {
									for (int t = 0; t < 4; t++) {
										if (knownOtherCardsPlayer[i][0][t] != 66){
											if (knownOtherCardsPlayer[i][0][t] == 65 ||  knownOtherCardsPlayer[i][0][t] > action) {
												knownOtherCardsPlayer[i][0][t] = action;
											}
										}
									}
								}else {
									knownOtherCardsPlayer[i][0][j] = action;
								}
							}
						}
					}
				}
				for(int jj=4; jj<8; jj++) { //les 4 dernieres cartes
						if(cardsPlayer[0][jj] != 99) {
							if(jj%2==1) { // impairs a droite
								if((playerApile.y<touchPos.y & touchPos.y<playerApile.y+80) & (playerApile.x+180+(jj/3*60)<touchPos.x & touchPos.x<playerApile.x+180+(jj/3*60)+50)) {
									throwedCard = cardsPlayer[0][jj];
									cardMoveA = throwedCard;
									cardMoveB = cardsPileBack.get(0);
									if (cardMoveA%13==12 || cardMoveA%13==11) {
										cardQJ = true;
									}
									newRank = jj;  //definit la position de la carte que je jette
									putDestXDestYPlayer( true, false, jj);
									cardsPlayer[playerToPlay][jj] = 99; //on retire la carte du jeu
									cardsPileBack.remove(0);
									checkPileBackEmpty();
									cardPileBackClicked  = false;
									touchPos.y = 0;touchPos.x = 0;
									moveCard = true;
									int action;
									if (cardMoveA == 26 || cardMoveA ==39) {  action = 13;}else{action = (cardMoveA)%13;}		
									for (int i = 1; i<nbPlayer;i++) {
										//1-reset carte switche
										if (knownOtherCardsPlayer[i][0][jj] != 66) {
											for (int t = 0; t < 4; t++) {
												if (knownOtherCardsPlayer[i][0][t] != 66){
													if (knownOtherCardsPlayer[i][0][t] == 65 ||  knownOtherCardsPlayer[i][0][t] > action) {
														knownOtherCardsPlayer[i][0][t] = action;
													}
												}
											}
										}else {
											knownOtherCardsPlayer[i][0][jj] = action;
										}
									}
								}
							}
							if(cardsPlayer[0][jj] != 99) {
								if(jj%2==0) { // pairs a gauche
									if((playerApile.y<touchPos.y & touchPos.y<playerApile.y+80) & (playerApile.x-(jj/3*60)<touchPos.x & touchPos.x<playerApile.x-(jj/3*60)+50)) {
										throwedCard = cardsPlayer[0][jj];
										cardMoveA = throwedCard;
										cardMoveB = cardsPileBack.get(0);
										if (cardMoveA%13==12 || cardMoveA%13==11) {
											cardQJ = true;
										}
										newRank = jj;  //definit la position de la carte que je jette
										putDestXDestYPlayer( true, false, jj);
										cardsPlayer[playerToPlay][jj] = 99; //on retire la carte du jeu
										cardsPileBack.remove(0);
										checkPileBackEmpty();
										cardPileBackClicked  = false;
										touchPos.y = 0;touchPos.x = 0;
										moveCard = true;
										int action;
										if (cardMoveA == 26 || cardMoveA ==39) {  action = 13;}else{action = (cardMoveA)%13;}		
										for (int i = 1; i<nbPlayer;i++) {
											//1-reset carte switche
											if (knownOtherCardsPlayer[i][0][jj] != 66) {
												for (int t = 0; t < 4; t++) {
													if (knownOtherCardsPlayer[i][0][t] != 66){
														if (knownOtherCardsPlayer[i][0][t] == 65 ||  knownOtherCardsPlayer[i][0][t] > action) {
															knownOtherCardsPlayer[i][0][t] = action;
														}
													}
												}
											}else {
												knownOtherCardsPlayer[i][0][jj] = action;
											}
										}
									}
								}	
							}
						}
				}
				// Tapping the draw pile a second time throws the drawn card straight onto the pile
				// up. A matched slot tap above has already moved the touch to (0, 0), so one tap
				// cannot do both. putDestXDestYPlayer reads j only when MoveAYES is true.
				if((rectBack.y<touchPos.y & touchPos.y<rectBack.y+135) & (rectBack.x<touchPos.x & touchPos.x<rectBack.x+90)){
					throwedCard = cardsPileBack.get(0);
					cardMoveA = throwedCard;
					cardMoveB = 98;
					if (cardMoveA%13==12 || cardMoveA%13==11) {
						cardQJ = true;
					}
					putDestXDestYPlayer( false, false, 77);
					cardsPileBack.remove(0);
					checkPileBackEmpty();
					cardPileBackClicked  = false;
					touchPos.y = 0;touchPos.x = 0;
					moveCard = true;
					int action;
					if (cardMoveA == 26 || cardMoveA ==39) {  action = 13;}else{action = (cardMoveA)%13;}		
					// No slot changes here, so every tracked slot of seat 0 that is 65 or above
					// the thrown value is lowered to that value.
					for (int i = 1; i<nbPlayer;i++) {
						for (int j = 0; j < 4; j++) {
							//1-change rang
							if (knownOtherCardsPlayer[i][0][j] != 66){
								if (knownOtherCardsPlayer[i][0][j] == 65 ||  knownOtherCardsPlayer[i][0][j] > action) {
									knownOtherCardsPlayer[i][0][j] = action;
								}
							}
						}
					}
				}
			}else if(cardPileUpClicked) {  //Je ne peux prendre pile que si heau pile !
				for (int j=0; j<4; j++) {
					if((playerApile.y<touchPos.y & touchPos.y<playerApile.y+80) 
							& (playerApile.x+j*60<touchPos.x & touchPos.x<playerApile.x+j*60+50)){
						if(cardsPlayer[0][j] != 99) {
							throwedCard = cardsPlayer[0][j];
							cardMoveA = throwedCard;
							cardMoveB = cardsPileUp.get(cardsPileUp.size()-1);
							newRank = j;
							cardPileUpTaken = true;
							if (cardMoveA%13==12 || cardMoveA%13==11) {
								cardQJ = true;
							}
							putDestXDestYPlayer( true, true, j);
							//1-raz dans ma memoire et dans memoire des autres
							cardsPlayer[playerToPlay][j] = 99; //on retir de mes cartes
							
							// The taken pile card was face up, so each android first records it as
							// the new value of slot j. The capping below can then lower it to the
							// thrown value.
							for (int i = 1; i<nbPlayer;i++) {  //jaffiche une carte
								knownOtherCardsPlayer[i][0][j] = cardMoveB%13;
							}
							//2- je le decale
							int action;
							if (cardMoveA == 26 || cardMoveA ==39) {  action = 13;}else{action = (cardMoveA)%13;}		
							for (int i = 1; i<nbPlayer;i++) {
								//1-reset carte switche
								if (knownOtherCardsPlayer[i][0][j] != 66) {
									for (int t = 0; t < 4; t++) {
										if (knownOtherCardsPlayer[i][0][t] != 66){
											if (knownOtherCardsPlayer[i][0][t] == 65 ||  knownOtherCardsPlayer[i][0][t] > action) {
												knownOtherCardsPlayer[i][0][t] = action;
											}
										}
									}
								}else {
									knownOtherCardsPlayer[i][0][j] = action;
								}
							}
							//3- la premiere
							cardsPileUp.remove(cardsPileUp.size()-1); //<-- je le retire de la cardsPileUp
							cardPileUpClicked  = false;
							touchPos.y = 0;touchPos.x = 0;
							moveCard = true;
						}
					}
				}
				for(int jj=4; jj<8; jj++) { //les 4 dernieres cartes
					if(cardsPlayer[0][jj] != 99) {
						if(jj%2==1) { // impairs a droite
							if((playerApile.y<touchPos.y & touchPos.y<playerApile.y+80) & (playerApile.x+180+(jj/3*60)<touchPos.x & touchPos.x<playerApile.x+180+(jj/3*60)+50)) {
								throwedCard = cardsPlayer[0][jj];
								cardMoveA = throwedCard;
								cardMoveB = cardsPileUp.get(cardsPileUp.size()-1);
								cardPileUpTaken = true;
								newRank = jj;
								if (cardMoveA%13==12 || cardMoveA%13==11) {
									cardQJ = true;
								}
								putDestXDestYPlayer( true, true, jj);
								cardsPlayer[playerToPlay][jj] = 99; //on retir de mes cartes
								for (int i = 1; i<nbPlayer;i++) {  //jaffiche une carte
									knownOtherCardsPlayer[i][0][jj] = cardMoveB%13;
								}
								//2- je le decale
								int action;
								if (cardMoveA == 26 || cardMoveA ==39) {  action = 13;}else{action = (cardMoveA)%13;}		
								for (int i = 1; i<nbPlayer;i++) {
									//1-reset carte switche
									if (knownOtherCardsPlayer[i][0][jj] != 66) {
										for (int t = 0; t < 4; t++) {
											if (knownOtherCardsPlayer[i][0][t] != 66){
												if (knownOtherCardsPlayer[i][0][t] == 65 ||  knownOtherCardsPlayer[i][0][t] > action) {
													knownOtherCardsPlayer[i][0][t] = action;
												}
											}
										}
									}else {
										knownOtherCardsPlayer[i][0][jj] = action;
									}
								}
								cardsPileUp.remove(cardsPileUp.size()-1); //<-- je le retire de la cardsPileUp
								cardPileUpClicked  = false;
								touchPos.y = 0;touchPos.x = 0;
								moveCard = true;
							}
						}
						if(cardsPlayer[0][jj] != 99) {
							if(jj%2==0) { // pairs a gauche
								if((playerApile.y<touchPos.y & touchPos.y<playerApile.y+80) & (playerApile.x-(jj/3*60)<touchPos.x & touchPos.x<playerApile.x-(jj/3*60)+50)) {
									throwedCard = cardsPlayer[0][jj];
									cardMoveA = throwedCard;
									cardMoveB = cardsPileUp.get(cardsPileUp.size()-1);
									cardPileUpTaken = true;
									newRank = jj;
									if (cardMoveA%13==12 || cardMoveA%13==11) {
										cardQJ = true;
									}
									putDestXDestYPlayer( true, true, jj);
									cardsPlayer[playerToPlay][jj] = 99; //on retir de mes cartes
									for (int i = 1; i<nbPlayer;i++) {  //jaffiche une carte
										knownOtherCardsPlayer[i][0][jj] = cardMoveB%13;
									}
									//2- je le decale
									int action;
									if (cardMoveA == 26 || cardMoveA ==39) {  action = 13;}else{action = (cardMoveA)%13;}		
									for (int i = 1; i<nbPlayer;i++) {
										//1-reset carte switche
										if (knownOtherCardsPlayer[i][0][jj] != 66) {
											for (int t = 0; t < 4; t++) {
												if (knownOtherCardsPlayer[i][0][t] != 66){
													if (knownOtherCardsPlayer[i][0][t] == 65 ||  knownOtherCardsPlayer[i][0][t] > action) {
														knownOtherCardsPlayer[i][0][t] = action;
													}
												}
											}
										}else {
											knownOtherCardsPlayer[i][0][jj] = action;
										}
									}
									cardsPileUp.remove(cardsPileUp.size()-1); //<-- je le retire de la cardsPileUp
									cardPileUpClicked  = false;
									touchPos.y = 0;touchPos.x = 0;
									moveCard = true;
								}
							}	
						}
					}
				}
			}
		}
	}
	/**
	 * Sets up the move geometry for seat 0, and card A always ends at the pile-up spot. With
	 * MoveAYES, card A starts at slot j and card B flies the other way, from the pile up or the
	 * draw pile as chosen by PileUpOUI, to slot j; for example, j = 5 sends B to (365, 60).
	 * Without MoveAYES only A moves, from the draw pile, and cardMoveB becomes 98 so no slot is
	 * filled.
	 */
	private void putDestXDestYPlayer(boolean MoveAYES, boolean PileUpOUI, int j) {
		destMoveAX = rectVisible.x;
		destMoveAY = rectVisible.y;
		if (MoveAYES) {
			//move also B
			destMoveBY = playerApile.y;
			if (j >= 0 && j < 4) destMoveBX = playerApile.x+(j*60);
			if (j >= 4 && j < 8) {
				if(j%2==1) destMoveBX = playerApile.x+180+(j/3*60); // impairs a droite
				if(j%2==0) destMoveBX = playerApile.x-(j/3*60); // pairs a gauche
			} 
			rectMoveA.x = destMoveBX;
			rectMoveA.y = destMoveBY;
			if (PileUpOUI) { //if piece up clicked, otherwise back
				rectMoveB.x = rectVisible.x;  //depart
				rectMoveB.y = rectVisible.y;
			}else {
				rectMoveB.x = rectBack.x;  //depart
				rectMoveB.y = rectBack.y;
			}
			moveCardAtoB = true;
			moveCardBtoA = true;
		}else {
			cardMoveB = 98; // non carte
			moveCardAtoB = true;
			moveCardBtoA = false;
			rectMoveA.x = rectBack.x;
			rectMoveA.y = rectBack.y;
		}
	}

	/**
	 * Plays the current android's turn. If the pile top is worth less than 5 and is neither 26 nor
	 * 39, the android takes it, swapping out its highest known card above that value, or else its
	 * first unknown slot. Otherwise it draws from index 0 of the draw pile. A drawn 26 or 39 is
	 * discarded at once. Any other drawn card replaces the highest known card above its value, or
	 * the first unknown slot when the best is below 5, and is discarded if neither exists. It
	 * reads the pile-up top, which seat 0's first turn supplies.
	 */
	private void androidToPlay() {
		//check la valeur de la plus haute carte
		//check si peut se defaire de ses cartes
		// 3a- check ses propres cartes et prend une carte si dispo > et pas X faible
		//3b- sinon il enleve cardBack n'importe quelles cartes et prend cradBack sinon carte inferieur a7 ou intermediare
		if (!stopGame) {
			boolean pileBackUsed = false, pileUsed = false;
			int lookBestCard = 13;
			int position = 9;
			int lookCard = cardsPileUp.get(cardsPileUp.size()-1);
			int l = 0;
			// Codes 26 and 39 on the pile are never taken; the empty branch leaves the turn to the
			// draw below.
			if (lookCard == 26 || lookCard == 39) {
			}else if ( lookCard%13 < 5 ) {
				lookBestCard = lookCard%13;  // on prend 
				//look si il a une meilleure carte
				for (int i=0; i<4; i++) {
					if(knownCardsPlayer[playerToPlay][i]  != 99 && knownCardsPlayer[playerToPlay][i]  != 66) { 
						if(knownCardsPlayer[playerToPlay][i] == 13) {
							position = i;
							lookBestCard = 13;
						} else if (knownCardsPlayer[playerToPlay][i] % 13 > lookBestCard){
							lookBestCard = knownCardsPlayer[playerToPlay][i] % 13;
							position = i;
						}
					}
				}
				//0 : position de la card
				if (position == 9) {  //N on a pas de carte qu'on connoit en pile up
					for (int i=0; i<4; i++){
						// lookBestCard is still the top's value here, which is below 5, so the
						// first 66 slot is replaced by the pile card. The full code is written
						// here and replaced by its value a few lines below.
						if (lookBestCard < 5) {
							if(knownCardsPlayer[playerToPlay][i] == 66){ //on en a vraiment aucune
								knownCardsPlayer[playerToPlay][i] = cardsPileUp.get(cardsPileUp.size()-1);
								pileUsed = true;  //plus de cartes a tester
								position = i;
								break;
							}
						}
					}
				}
				//On joue la carte
				if(position != 9) {  //on l'avait en pileUp
					cardMoveA = cardsPlayer[playerToPlay][position];
					cardMoveB = cardsPileUp.get(cardsPileUp.size()-1);
					cardPileUpTaken = true; //to mean there was a pile up
					//on raz le moi
					knownCardsPlayer[playerToPlay][position] = cardsPileUp.get(cardsPileUp.size()-1)%13;
					if(cardsPileUp.get(cardsPileUp.size()-1) == 26 || cardsPileUp.get(cardsPileUp.size()-1) == 39) { 
						l = 13;
					} else {
						l = cardsPileUp.get(cardsPileUp.size()-1)%13;
					}
					//tout le monde le sait
					for (int j = 1; j<nbPlayer;j++) {
						if (j != playerToPlay) {
							knownOtherCardsPlayer[j][playerToPlay][position] = l;
							if (pileUsed == false ) {
								for (int k=0; k<4; k++) {
									if (knownOtherCardsPlayer[j][playerToPlay][k] != 66) {
										if (knownOtherCardsPlayer[j][playerToPlay][k] == 65 ||  knownOtherCardsPlayer[j][playerToPlay][k] > l) {
											knownOtherCardsPlayer[j][playerToPlay][k] = l;
										}
									}
								}
							}
						}
					}
					//deplace la carte 
					moveCard = true;
					newRank = position;
					putDestXDestY( playerToPlay, true, true, position);
					cardsPileUp.remove(cardsPileUp.size()-1);
					cardsPlayer[playerToPlay][position] = 99;
				}
			}
			
			// The draw branch runs when nothing was taken from the pile: the top was 26, 39 or
			// worth 5 or more, or no slot qualified.
			if(position == 9 || lookCard == 26 || lookCard == 39 || lookCard%13 >= 5) {
				// A drawn 26 or 39 is always discarded. Observers lower tracked slots above 13,
				// which changes only 65 entries, since no stored value exceeds 13.
				if(cardsPileBack.get(0) == 26 || cardsPileBack.get(0) == 39) {
					//pioche
					l = 13;
					cardMoveA = cardsPileBack.get(0);
					cardMoveB = 98;
					moveCard = true;
					for (int j = 1; j<nbPlayer;j++) {
						if (j != playerToPlay) {
							for (int k=0; k<4; k++) {
								if (knownOtherCardsPlayer[j][playerToPlay][k] != 66) {
									if (knownOtherCardsPlayer[j][playerToPlay][k] == 65 ||  knownOtherCardsPlayer[j][playerToPlay][k] > l) {
										knownOtherCardsPlayer[j][playerToPlay][k] = l;
									}
								}
							}
						}
					}
					putDestXDestY( playerToPlay, false, false, 9);
					cardsPileBack.remove(0);
					checkPileBackEmpty();
					
				}else {
					lookBestCard =  cardsPileBack.get(0)%13;
					// Example: a drawn 3 with known slots [2, 66, 4, 66] first picks slot 2, since
					// 4 > 3. Because 4 is below 5, the loop below switches to the first unknown
					// slot, slot 1.
					for (int i=0; i<4; i++) {  //check si il peut pas s'eviter
						if(knownCardsPlayer[playerToPlay][i]  != 99 && knownCardsPlayer[playerToPlay][i]  != 66) { 
							if(knownCardsPlayer[playerToPlay][i] == 13) {
								position = i;
								lookBestCard = 13;
							} else if (knownCardsPlayer[playerToPlay][i] % 13 > lookBestCard){
								lookBestCard = knownCardsPlayer[playerToPlay][i] % 13;
								position = i;
							}
						}
					}
					//une carte inconnue est remplacee si la meilleure reste faible
					for (int i=0; i<4; i++){
						if (lookBestCard < 5) {
							if(knownCardsPlayer[playerToPlay][i] == 66){
								knownCardsPlayer[playerToPlay][i] = cardsPileBack.get(0);
								pileBackUsed = true;  //plus de cartes a tester
								position = i;
								break;
							}
						}
					}
					// A chosen slot swaps with the drawn card, and the android records the drawn
					// value at once. Codes 26 and 39 cannot reach this branch, so % 13 gives the
					// value.
					if (position != 9) {
						//je prend la carte
						cardMoveA = cardsPlayer[playerToPlay][position];
						cardMoveB = cardsPileBack.get(0);
						moveCard = true;
						newRank = position;
						//on raz le moi
						knownCardsPlayer[playerToPlay][position]  = cardsPileBack.get(0)%13;
						//tout le monde voit la carte jetee
						if(cardMoveA == 26 || cardMoveA == 39) { 
							l = 13;
						} else {
							l = cardMoveA%13;
						}
						
						// Only the thrown card is seen, so observers do not learn the new slot.
						// When a known slot was swapped, tracked slots above the thrown value l
						// are lowered to l.
						for (int j = 1; j<nbPlayer;j++) {
							if (j != playerToPlay) {
								if (pileBackUsed == false ) {
									for (int k=0; k<4; k++) {
										if (knownOtherCardsPlayer[j][playerToPlay][k] != 66) {
											if (knownOtherCardsPlayer[j][playerToPlay][k] == 65 ||  knownOtherCardsPlayer[j][playerToPlay][k] > l) {
												knownOtherCardsPlayer[j][playerToPlay][k] = l;
											}
										}
									}
								}
							}
						}
						//deplace la carte 
						putDestXDestY( playerToPlay, true, false, position);
						cardsPlayer[playerToPlay][position] = 99;
						cardsPileBack.remove(0);
						checkPileBackEmpty();
					}else {  //jette n'importe quelle carte et on s'explique pas
						//je prend la carte de nimportequoi
						position = 9;
						// With no slot worth replacing, the drawn card goes straight to the pile.
						// position 9 and MoveAYES false leave the hand unchanged.
						cardMoveA = cardsPileBack.get(0);
						cardMoveB = 98;
						moveCard = true;
						if(cardsPileBack.get(0) == 26 || cardsPileBack.get(0) == 39) { 
							l = 13;
						} else {
							l = cardsPileBack.get(0)%13;
						}
						
						for (int j = 1; j<nbPlayer;j++) {
							if (j != playerToPlay) {
								if (pileBackUsed == false ) {
									for (int k=0; k<4; k++) {
										if (knownOtherCardsPlayer[j][playerToPlay][k] != 66) {
											if (knownOtherCardsPlayer[j][playerToPlay][k] == 65 ||  knownOtherCardsPlayer[j][playerToPlay][k] > l) {
												knownOtherCardsPlayer[j][playerToPlay][k] = l;
											}
										}
									}
								}
							}
						}
						putDestXDestY( playerToPlay, false, false, position);
						cardsPileBack.remove(0);
						checkPileBackEmpty();
					}
				}
			}
		}
	}
	
	/**
	 * Decides whether the android in playerToPlay calls stop; it changes only lastRound and that
	 * seat's playerStop flag. Level 5 compares the true totals of every hand. Levels 1 to 4
	 * compare only the totals this android can know and count its unknown cards. Seat 0's total
	 * includes its slots 4 to 7.
	 */
	private void estimateScore() { //estimate possible losses
		int [] possibleLoss = new int [] {0,0,0,0};
		int losses; 
		int winner = 9;
		int coef = 5;
		boolean callStop = false;
		if (androidLevel == 5) {
			for (int j=0; j<4;j++) {
				for (int i=0; i<4; i++) {
					if (cardsPlayer[j][i] != 99) {
						if (cardsPlayer[j][i] == 26 || cardsPlayer[j][i] == 39 ) {
							possibleLoss[j] = possibleLoss[j] + 13;
						}else {
							possibleLoss[j] = possibleLoss[j] + cardsPlayer[j][i]%13;
						}
					}
				}
			}
			for (int i=4; i<8; i++) {  //my losses added up
				if (cardsPlayer[0][i] != 99) {
					if (cardsPlayer[0][i] == 26 || cardsPlayer[0][i] == 39 ) {
						possibleLoss[0] = possibleLoss[0] + 13;
					}else {
						possibleLoss[0] = possibleLoss[0] + cardsPlayer[0][i]%13;
					}
				}
			}
			//je cherche qui a le meilleur score
			winner = 9;
			losses = 99;
			int runnerUpLosses = 99;
			for (int i = 0; i < nbPlayer; i++) {  //d entre joueurs
				if (possibleLoss[i] < losses) {
					winner = i;
					losses = possibleLoss[i];
				}else if (possibleLoss[i] > losses && possibleLoss[i] < runnerUpLosses) {
					runnerUpLosses = possibleLoss[i];
				}
			}
			if (winner == playerToPlay) {
				if (possibleLoss[winner]  < 6 && possibleLoss[winner] < (runnerUpLosses + coef)) {  // j'ai moins de 6 et je cours a la surpiration...
					playerStop[playerToPlay] = true;
					lastRound = true;
				}
			}
		}
		if (androidLevel <= 4) {
			int [] unknown = new int[] {0,0,0,0};
			for (int i=0; i<4; i++) {
				// The own total sums the android's known values, while 66 and 65 slots count as
				// unknown. A put slot holds 0 and adds nothing.
				if(knownCardsPlayer[playerToPlay][i] != 66 && knownCardsPlayer[playerToPlay][i] != 65) {
					possibleLoss[playerToPlay] = possibleLoss[playerToPlay]+knownCardsPlayer[playerToPlay][i];
				}else {unknown[playerToPlay] ++;}
			}
			for (int j=0; j<nbPlayer;j++) {
				if (j != playerToPlay){  
					for (int i=0; i<4; i++) {
						// Opponents are totalled from this android's view, and only 66 counts as
						// unknown, so a 65 card neither adds to the total nor counts as unknown.
						if (knownOtherCardsPlayer[playerToPlay][j][i] != 66 && knownOtherCardsPlayer[playerToPlay][j][i] != 65) {
							possibleLoss[j] = possibleLoss[j] + knownOtherCardsPlayer[playerToPlay][j][i];
						}
						if (knownOtherCardsPlayer[playerToPlay][j][i] == 66) { unknown[j] ++; }
					}
				}
			}
			for (int i=4; i<8; i++) {  //my losses added up
				if (cardsPlayer[0][i] != 99) {
					if (knownOtherCardsPlayer[playerToPlay][0][i] != 66 && knownOtherCardsPlayer[playerToPlay][0][i] != 65) {
						possibleLoss[0] = possibleLoss[0] + knownOtherCardsPlayer[playerToPlay][0][i];
					}
					if (knownOtherCardsPlayer[playerToPlay][0][i] == 66) { unknown[0]++; }
				}
			}
			if (androidLevel == 4) {
				coef = 3;
			}
			// With nothing of its own unknown, the android stops if its total is the lowest it
			// believes. Otherwise it counts the opponents it beats, giving each opponent coef
			// points of slack per unknown card (5, or 3 at level 4). It stops only when that count
			// reaches nbPlayer - 1; absent seats are not counted.
			if (unknown[playerToPlay] == 0) {  //J ai plus d'incertitude
				winner = 9;
				losses = 99;
				for (int i = 0; i < nbPlayer; i++) {  //d entre joueurs
					if (possibleLoss[i] < losses) {
						winner = i;
						losses = possibleLoss[i];
					}
				}
				if (winner == playerToPlay) {
					callStop = true;
				}
				if(!callStop) {
					winner = 0;
					for (int j = 0; j<nbPlayer; j++) {
						//on a deja loser donc on ne considere que gagne
						if (j != playerToPlay) {
							if (unknown[j] == 0) {
								if (possibleLoss[playerToPlay] < possibleLoss[j]) {
									winner++;
								}
							}
							if (unknown[j] == 1) {
								if (possibleLoss[playerToPlay] < (possibleLoss[j] + coef)) {
									winner++;
								}
							}
							if (unknown[j] == 2) {
								if (possibleLoss[playerToPlay] < (possibleLoss[j] + coef*2)) {
									winner++;
								}
							}
							if (unknown[j] == 3) {
								if (possibleLoss[playerToPlay] < (possibleLoss[j] + coef*3)) {
									winner++;
								}
							}
							if (unknown[j] == 4) {
								if (possibleLoss[playerToPlay] < (possibleLoss[j] + coef*4)) {
									winner++;
								}
							}
						}
					}
					if (winner == nbPlayer-1)  callStop = true;
				}
			}
			// With one unknown card of its own, the slack shifts by one step. A fully known
			// opponent must be beaten by coef, an opponent with one unknown simply beaten, and
			// each further unknown adds coef. Example at level 4: own total 4 against an opponent
			// at 6 with two unknowns gives 4 < 6 + 3, so that opponent counts.
			if(unknown[playerToPlay] == 1) {  //with one unknown card, if playerToPlay has less loss I call STOP !
				winner = 0;
				for (int j = 0; j<nbPlayer; j++) {
					//on a deja loser donc on ne considere que gagne
					if (j != playerToPlay) {
						if (unknown[j] == 0) {
							if (possibleLoss[playerToPlay] + coef < possibleLoss[j] ) { //gagne
								winner++;
							}
						}
						if (unknown[j] == 1) {
							if (possibleLoss[playerToPlay] < possibleLoss[j]) {
								winner++;
							}
						}
						if (unknown[j] == 2) {
							if (possibleLoss[playerToPlay] < (possibleLoss[j] + coef)) {
								winner++;
							}
						}
						if (unknown[j] == 3) {
							if (possibleLoss[playerToPlay] < (possibleLoss[j] + coef*2)) {
								winner++;
							}
						}
						if (unknown[j] == 4) {
							if (possibleLoss[playerToPlay] < (possibleLoss[j] + coef*3)) {
								winner++;
							}
						}
					}
				}
				if (winner == nbPlayer-1) {
					callStop = true;
				}
			}
			if (callStop) {
				lastRound = true;
				playerStop[playerToPlay] = true;
			}
		}
		possibleLoss[playerToPlay] = 0;
	}
	/**
	 * Android counterpart of putDestXDestYPlayer, placing slot j by seat layout. With two players,
	 * seat 1 uses the top row; with three or four, seat 2 takes the top row and seats 1 and 3 the
	 * left and right columns. Example: seat 3, slot 2 lies at (45 + 340, 190 + 2 * 95) = (385,
	 * 380). Without MoveAYES only card A moves, from the draw pile.
	 */
	private void putDestXDestY(int player, boolean MoveAYES, boolean PileUpOUI, int j) {
		destMoveAX = rectVisible.x; //for all because it is a pick up
		destMoveAY = rectVisible.y;
		if (MoveAYES) {
			//move also B
			if (nbPlayer == 2) {
				if (player == 1) {             		
					destMoveBX = playerApile.x + j*60;
					destMoveBY = playerApile.y + 540;
				}
			}else {  //3 ou 4 players
				if (player == 2) {             		
					destMoveBX = playerApile.x + j*60;
					destMoveBY = playerApile.y + 540;
				} 
				if (player == 1) {             		
					destMoveBX = playerApile.x -80;
					destMoveBY = playerApile.y + 130 + ((j%4) * 95);
				} 
				if (player == 3) {             		
					destMoveBX = (playerApile.x - 80) + 340;
					destMoveBY = playerApile.y + 130 + ((j%4) * 95);
				} 
			}
			rectMoveA.x = destMoveBX;
			rectMoveA.y = destMoveBY;
			if (PileUpOUI) { //if piece up clicked, otherwise back
				rectMoveB.x = rectVisible.x;  //depart
				rectMoveB.y = rectVisible.y;
			}else {
				rectMoveB.x = rectBack.x;  //depart
				rectMoveB.y = rectBack.y;
			}
			moveCardAtoB = true;
			moveCardBtoA = true;
		}else {
			cardMoveB = 98; // non carte
			moveCardAtoB = true;
			moveCardBtoA = false;
			rectMoveA.x = rectBack.x;  //depart
			rectMoveA.y = rectBack.y;
		}
	}
	/**
	 * Steps a put card toward the pile-up spot each frame and, once it arrives, pushes it onto
	 * cardsPileUp and clears the put flags. The turn does not change here. An android's queen or
	 * jack put takes effect through queenJackCardAndroid. Seat 0's goes through queenJackCard,
	 * which playerPutCard set up.
	 */
	private void movePutCardsAtoB(int player,Rectangle r,float adx, float ady, int sx,int sy, int playerPutCar) { //pose
		// Each axis moves on its own by SPEED_MOVE times the frame time and snaps to the target
		// once within 5 pixels, so the move ends when both coordinates equal the target exactly.
		if(ady>r.y) {
			r.y+=SPEED_MOVE * Gdx.graphics.getDeltaTime();
		}
		if(ady<r.y) {
			r.y-=SPEED_MOVE * Gdx.graphics.getDeltaTime();
		}
		if(adx>r.x) {
			r.x+=SPEED_MOVE * Gdx.graphics.getDeltaTime();
		}
		if(adx<r.x) {
			r.x-=SPEED_MOVE * Gdx.graphics.getDeltaTime();
		}
		if (r.y>ady-5 && r.y<ady+5) {
			r.y=ady;
		}
		if (r.x>adx-5 && r.x<adx+5) {
			r.x=adx;
		}   
		if (r.y == ady && r.x == adx) {
			movePutCardAtoB  = false;
		}
		//fin du move
		if (!movePutCardAtoB) {
			movePutCardAtoB  = false;
			moveCardBtoA = false;
			cardsPileUp.add(cardMoveA);
			newRank = 9;
			//android si reine ou valet
			if ((cardMoveA%13==12 || cardMoveA %13==11) && playerPutCar != 0 ) { // je l'ai jete mais c un android
				queenJackCardAndroid(playerPutCar,cardMoveA);
			}
			movePutCard = false;
			moveCard = false;
			// time1 restarts, so the android on turn waits a full PLAY_TIME after the put lands.
			time1=TimeUtils.millis(); //to restart counter
		}
	}
	/**
	 * Steps card A toward the pile up. The end-of-move block runs only when neither card is still
	 * moving. render calls this before moveCardsBtoA in the same frame, so whichever of the two
	 * finishes last runs the block, once. The block pushes cardMoveA onto the pile, fills slot
	 * newRank with cardMoveB, lets androids put and then ends the turn.
	 */
	private void moveCardsAtoB(int player,Rectangle r,float adx, float ady, int sx,int sy) {
		if(ady>r.y) {
			r.y+=SPEED_MOVE * Gdx.graphics.getDeltaTime();
		}
		if(ady<r.y) {
			r.y-=SPEED_MOVE * Gdx.graphics.getDeltaTime();
		}
		if(adx>r.x) {
			r.x+=SPEED_MOVE * Gdx.graphics.getDeltaTime();
		}
		if(adx<r.x) {
			r.x-=SPEED_MOVE * Gdx.graphics.getDeltaTime();
		}
		if (r.y>ady-5 && r.y<ady+5) {
			r.y=ady;
		}
		if (r.x>adx-5 && r.x<adx+5) {
			r.x=adx;
		}   
		if (r.y == ady && r.x == adx) {
			moveCardAtoB  = false;
		}
		//fin du move
		if (!moveCardAtoB && !moveCardBtoA) {
			moveCardAtoB  = false;
			moveCardBtoA = false;
			cardPileUpTaken = false;
			cardsPileUp.add(cardMoveA);
			// The incoming card lands in the slot emptied at the start of the move; 98 marks a
			// straight discard, with no slot to fill.
			if (cardMoveB != 98) cardsPlayer[player][newRank] = cardMoveB;
			newRank = 9;
			//android si reine ou valet
			if (cardMoveA%13==12 || cardMoveA %13==11) {
				if (playerToPlay != 0) { //je  n'ai pas joue mais anroid
					queenJackCardAndroid(player,cardMoveA);
					if (!cardsPileUp.isEmpty()){
						androidThrowCard();
					}				
					estimateScore();
					// Once any seat has stopped, each seat that finishes a turn is marked too, and
					// stopGame is set when all four flags are true. With three players and seat 1
					// stopping, flags [f, t, f, t] become [f, t, t, t] after seat 2 and all true
					// after seat 0.
					for (int i = 0; i<nbPlayer; i++) {
						if (playerStop[i]) playerStop[playerToPlay] = true;
					}
					stopGame = true;
					for (int i = 0; i<4; i++) {
						if (!playerStop[i]) stopGame = false;
					}
					if (stopGame) time1=TimeUtils.millis();
					playerToPlay++;
					// The turn wraps to seat 0 after the last seat, for example from seat 2 of 3.
					if (playerToPlay == nbPlayer) {
						playerToPlay = 0;
					}
					time1=TimeUtils.millis(); //to restart counter
				}else {// jai joue mais je ne decide pas, je check rien
					for (int i = 0; i<nbPlayer; i++) {
						if (playerStop[i]) playerStop[playerToPlay] = true;
					}
					stopGame = true;
					for (int i = 0; i<4; i++) {
						if (!playerStop[i]) stopGame = false;
					}
					if (stopGame) time1=TimeUtils.millis();
				}
			}else {
				if (!cardsPileUp.isEmpty()){
					androidThrowCard();
				}
				if (playerToPlay != 0) {
					estimateScore();
				}
				for (int i = 0; i<nbPlayer; i++) {
					if (playerStop[i]) playerStop[playerToPlay] = true;
				}
				stopGame = true;
				for (int i = 0; i<4; i++) {
					if (!playerStop[i]) stopGame = false;
				}
				if (stopGame) time1=TimeUtils.millis();
				playerToPlay++;
				if (playerToPlay == nbPlayer) {
					playerToPlay = 0;
				}
				time1=TimeUtils.millis(); //to restart counter
			}	
			moveCard = false;
		}
	}

	/**
	 * Does the same end-of-move work as moveCardsAtoB, reached when card B, the one flying into
	 * the hand, is the last to arrive; for a given move only one of the two runs it.
	 */
	private void moveCardsBtoA(int player,Rectangle r,float adx, float ady, int sx,int sy) {  //on prend
		if(ady>r.y) {
			r.y+=SPEED_MOVE * Gdx.graphics.getDeltaTime();
		}
		if(ady<r.y) {
			r.y-=SPEED_MOVE * Gdx.graphics.getDeltaTime();
		}
		if(adx>r.x) {
			r.x+=SPEED_MOVE * Gdx.graphics.getDeltaTime();
		}
		if(adx<r.x) {
			r.x-=SPEED_MOVE * Gdx.graphics.getDeltaTime();
		}
		if (r.y>ady-5 && r.y<ady+5) {
			r.y=ady;
		}
		if (r.x>adx-5 && r.x<adx+5) {
			r.x=adx;
		}   
		if (r.y == ady && r.x == adx) {
			moveCardBtoA = false;
		}
		//fin du move
		if (!moveCardAtoB && !moveCardBtoA) {
			moveCardAtoB  = false;
			moveCardBtoA = false;
			cardPileUpTaken = false;
			cardsPileUp.add(cardMoveA);
			if (cardMoveB != 98) cardsPlayer[player][newRank] = cardMoveB;  //back pile
			newRank = 9;
			//android si reine ou valet
			if (cardMoveA%13==12 || cardMoveA %13==11) {
				if (playerToPlay != 0) { //je  n'ai pas joue mais anroid
					queenJackCardAndroid(player,cardMoveA);
					if (!cardsPileUp.isEmpty()){
						androidThrowCard();
					}				
					
					
					estimateScore();
					for (int i = 0; i<nbPlayer; i++) {
						if (playerStop[i]) playerStop[playerToPlay] = true;
					}
					stopGame = true;
					for (int i = 0; i<4; i++) {
						if (!playerStop[i]) stopGame = false;
					}
					if (stopGame) time1=TimeUtils.millis();
					playerToPlay++;
					if (playerToPlay == nbPlayer) {
						playerToPlay = 0;
					}
					time1=TimeUtils.millis(); //to restart counter
				}else {// jai joue mais je ne decide pas, je check rien
					for (int i = 0; i<nbPlayer; i++) {
						if (playerStop[i]) playerStop[playerToPlay] = true;
					}
					stopGame = true;
					for (int i = 0; i<4; i++) {
						if (!playerStop[i]) stopGame = false;
					}
					if (stopGame) time1=TimeUtils.millis();
				}
			}else {
				if (!cardsPileUp.isEmpty()){
					androidThrowCard();
				}
				if (playerToPlay != 0) {
					estimateScore();
				}		
				for (int i = 0; i<nbPlayer; i++) {
					if (playerStop[i]) playerStop[playerToPlay] = true;
				}
				stopGame = true;
				for (int i = 0; i<4; i++) {
					if (!playerStop[i]) stopGame = false;
				}
				if (stopGame) time1=TimeUtils.millis();	
				playerToPlay++;
				if (playerToPlay == nbPlayer) {
					playerToPlay = 0;
				}
				time1=TimeUtils.millis(); //to restart counter
			}	
			moveCard = false;
		}
	}
	
	/**
	 * Applies an android's queen or jack at level 3 and above; levels 1 and 2 learn nothing. A
	 * queen lets the android learn the true value of its first unknown slot, and the other
	 * androids mark that slot 65. A jack lets it learn the first card of the next seat that it
	 * holds as 65 or 66. Each call looks at one card at most.
	 */
	private void queenJackCardAndroid(int androidPlayer,int card) {
		//android si reine ou valet
		if (androidLevel > 2 ) {
			if (card % 13 == 12) {
				for (int i=0; i<4; i++) {
					if (knownCardsPlayer[androidPlayer][i] == 66) {
						//for all players I know, he sees the card
						if(cardsPlayer[androidPlayer][i] == 26 || cardsPlayer[androidPlayer][i] ==39) {  
							knownCardsPlayer[androidPlayer][i] = 13;}
						else{knownCardsPlayer[androidPlayer][i]  = cardsPlayer[androidPlayer][i]%13;}
						for (int j = 1; j<nbPlayer;j++) {   //Je joue et tout le monde sait ce que j'ai vu vu car je vois mieux que mes partenaires
							if (j != androidPlayer) {
								knownOtherCardsPlayer[j][androidPlayer][i] = 65;
							}
						}
						break;
					}
				}
			}
			if (card % 13 == 11) {
				for (int i=0; i<4; i++) {
					// The next seat in play wraps around, e.g. seat 3 of 4 or seat 1 of 2 looks at
					// seat 0.
					if (knownOtherCardsPlayer[androidPlayer][(androidPlayer+1)%nbPlayer][i] == 65 || knownOtherCardsPlayer[androidPlayer][(androidPlayer+1)%nbPlayer][i]  == 66) {  //J'ai vu la carte du joueur a qui jai pris
						if(cardsPlayer[(androidPlayer+1)%nbPlayer][i] == 26 || cardsPlayer[(androidPlayer+1)%nbPlayer][i] ==39) {  
							knownOtherCardsPlayer[androidPlayer][(androidPlayer+1)%nbPlayer][i] = 13;}
						else knownOtherCardsPlayer[androidPlayer][(androidPlayer+1)%nbPlayer][i]  = cardsPlayer[(androidPlayer+1)%nbPlayer][i]%13;
						break;  //on ne veut jouer qu'une fois
					}
				}
			}
		}
	}
	/**
	 * Totals each seat's slots 0 to 3, plus seat 0's slots 4 to 7, with 26 and 39 as 13, and picks
	 * the lowest as winPlayer. A total equal to the best so far sets 9 until a lower one appears:
	 * [5, 3, 3] ends in a tie (9), while [3, 3, 1] ends with seat 2.
	 */
	private void calculateScore() {
		int bestscore = 99;
		int winner = 0;
		for (int j=0; j<nbPlayer;j++) {
			playerScore[j] = 0;
			for (int i=0; i<4; i++) {
				if (cardsPlayer[j][i] != 99) {
					if (cardsPlayer[j][i] == 26 || cardsPlayer[j][i] == 39 ) {
						playerScore[j] = playerScore[j] + 13;
					}else {
						playerScore[j] = playerScore[j] + cardsPlayer[j][i]%13;
					}
				}
			}
		}
		for (int i=4; i<8; i++) {  //my losses added up
			if (cardsPlayer[0][i] != 99) {
				if (cardsPlayer[0][i] == 26 || cardsPlayer[0][i] == 39 ) {
					playerScore[0] = playerScore[0] + 13;
				}else {
					playerScore[0] = playerScore[0] + cardsPlayer[0][i]%13;
				}
			}
		}
		for (int i = 0; i < nbPlayer; i++) {  //d entre joueurs
			if (playerScore[i] == bestscore) {
				winner = 9;
			}
			if (playerScore[i] < bestscore) {
				winner = i;
				bestscore = playerScore[i];
			}
		}
		winPlayer = winner;
	}

	/**
	 * Runs once per frame: input and game state first, then drawing. Game input is ignored while a
	 * card moves or the menu is open. Otherwise the branch follows the phase: opening peek, error
	 * view, play, then the countdown after stopGame. The drawing half also advances the
	 * animations, whose end-of-move code changes turns, so drawing cannot be skipped without
	 * stalling the game.
	 */
	@Override
	public void render () {
		Gdx.gl.glClearColor(0.18f, 0.3f, 0.18f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		// pan reaches this object through the detector installed here each frame; the taps below
		// are polled with justTouched.
		Gdx.input.setInputProcessor(new GestureDetector(this));

		if(Gdx.input.justTouched()) {
			Vector3 touchPos = new Vector3();
			touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
			camera.unproject(touchPos);
			// This box is rectMenu, 375..455 by 720..760; the same test repeats inside several
			// branches below.
			if((375<touchPos.x & touchPos.x<455) & (720<touchPos.y & touchPos.y<760)) {
				inMenu = true;
			}
		}

		if (!moveCard && !inMenu) {
			// Opening peek. Each tap on a slot from 0 to 3 opens that card, but tapping the last
			// opened card again is ignored because it equals clickedCard. Closing the second card
			// ends the phase, and opening a third ends it at once without showing it. Example:
			// open slot 0, close, open slot 2, close; the second close starts play.
			if(startGame) {
				if(Gdx.input.justTouched()) {
					Vector3 touchPos = new Vector3();
					touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
					camera.unproject(touchPos);

					if((375<touchPos.x & touchPos.x<455) & (720<touchPos.y & touchPos.y<760)) {
						inMenu = true;
					}
					if(!inMenu) {
						for (int j=0; j<4; j++) {
							if((playerApile.y<touchPos.y & touchPos.y<playerApile.y+80) 
									& (playerApile.x+j*60<touchPos.x & touchPos.x<playerApile.x+j*60+50)){
								if (cardsPlayer[0][j] != 99 && cardsPlayer[0][j] != clickedCard) {
									clickedCard = cardsPlayer[0][j];
									showCard  = true;
									if (++nbCardShowed == 3) {
										startGame = false;
										showCard = false;
										time1=TimeUtils.millis(); //to restart counter
									}
								}
							}

						}
						if(showCard) { // going to hide the cards
							if((230<touchPos.y & touchPos.y<530) & (150<touchPos.x & touchPos.x<320)) {
								showCard  = false;
								touchPos.y = 0;touchPos.x = 0;
								if(nbCardShowed == 2) {
									startGame = false;
									showCard = false;
									time1=TimeUtils.millis(); //to restart counter
								}
							}
						}
					}
				}
			}else if (errorPutCard){
				if (Gdx.input.justTouched()) {
					Vector3 touchPos = new Vector3();
					touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
					camera.unproject(touchPos);
					if((230<touchPos.y & touchPos.y<530) & (150<touchPos.x & touchPos.x<320)) {
						showCard  = false;
						touchPos.y = 0;touchPos.x = 0;
						errorPutCard = false;
						time1=TimeUtils.millis(); //to restart counter
					}
				}
			}else if(!stopGame) {
				//ANDROID
				//take a turn --> playerToPlay
				//look in cardsPileUp
				//just touch --> menu , STOP
				if (stopGame==false) {
					// Android turn: seat 0 may still tap to put a matching card out of turn, and
					// the menu box still opens the menu.
					if (playerToPlay !=0) {  //pas d'android pour moi, je joue
						if (Gdx.input.justTouched()) {
							Vector3 touchPos = new Vector3();
							touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
							camera.unproject(touchPos);
							if((375<touchPos.x & touchPos.x<455) & (720<touchPos.y & touchPos.y<760)) {
								inMenu = true;
							}
							if (!cardsPileUp.isEmpty()){
								playerPutCard(touchPos);
								androidThrowCard();
							}
							// While seat 1 is on turn, the stop button marks seats 0 and 1 as
							// stopped; stopGame follows if seats 2 and 3 are already marked.
							if (playerToPlay == 1) {
								if((200<touchPos.x & touchPos.x<280) & (5<touchPos.y & touchPos.y<50)) {
									lastRound = true;
									playerStop[0] = true;
									playerStop[1] = true;
									stopGame = true;
									for (int i = 2; i<4; i++) {
										if (!playerStop[i]) stopGame = false;
									}
									if (stopGame) time1=TimeUtils.millis();
								}
							}
							touchPos.y = 0;touchPos.x = 0;
						}
						diffInMillis=TimeUtils.timeSinceMillis(time1);
						//Always choose a card to PILE UP
			 			if (!cardsPileUp.isEmpty()){
			 				androidThrowCard();
			 			}
						
						// An android acts only after PLAY_TIME ms since time1 (6000 by default),
						// and time1 restarts at every turn change and put. A put started just above
						// goes first, so its card is not overwritten by this android's throw.
						if (diffInMillis>PLAY_TIME && !moveCard) {
							androidToPlay();
						}
					}	
				}
				// Seat 0's turn. A pending queen or jack sends taps to queenJackCard. Otherwise
				// the first tap chooses a pile, a put or stop, and the next tap goes to
				// testClickedCard. The reset value 99 gives 99 % 13 = 8, so it never triggers the
				// queen or jack branch.
				if(playerToPlay == 0) {
					if (!cardsPileUp.isEmpty()) {
						androidThrowCard();
					}
					
					// 4- check what is clicked on based on throwedCard
		 			if (throwedCard % 13 == 12 || throwedCard % 13 == 11) {  //queen or jack
		 				if (Gdx.input.justTouched()) {
		 					Vector3 touchPos = new Vector3();
		 					touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
		 					camera.unproject(touchPos);
		 					queenJackCard(touchPos);
		 				}
		 			}else {
						if (cardPileBackClicked == false && cardPileUpClicked == false ) {
							if (Gdx.input.justTouched()) {
								Vector3 touchPos = new Vector3();
								touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
								camera.unproject(touchPos);
								
								if((375<touchPos.x & touchPos.x<455) & (720<touchPos.y & touchPos.y<760)) {
									inMenu = true;
								}
								
								// Stop marks seat 0. stopGame is set now only if seats 1 to 3 are
								// all marked already; otherwise the other seats are marked as
								// their turns end.
								if((200<touchPos.x & touchPos.x<280) & (5<touchPos.y & touchPos.y<50)) {
									lastRound = true;
									playerStop[0] = true;stopGame = true;
									for (int i = 1; i<4; i++) {
										if (!playerStop[i]) stopGame = false;
									}
								}
								if (!inMenu) {
									if (!cardsPileUp.isEmpty()) {
										playerPutCard(touchPos);
									}
									// Choosing the draw pile only sets a flag, which makes its top
									// card drawn face up. Choosing the pile up calls
									// testClickedCard at once, and since that touch lies on the
									// pile-up spot it matches no slot.
									if ((rectBack.y<touchPos.y & touchPos.y<rectBack.y+135) & (rectBack.x<touchPos.x & touchPos.x<rectBack.x+90)) {
										cardPileBackClicked = true;
									}
									if ((rectVisible.y<touchPos.y & touchPos.y<rectVisible.y+135) & (rectVisible.x<touchPos.x & touchPos.x<rectVisible.x+90)) {
										//take only the last card one on stack
										if (!cardsPileUp.isEmpty()) {
											cardPileUpClicked = true;
											testClickedCard(touchPos);
										}
									}
								}
							}
						}else {  //pile up or back was clicked
							if (Gdx.input.justTouched()) {
								Vector3 touchPos = new Vector3();
								touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
								camera.unproject(touchPos);
								
								if((375<touchPos.x & touchPos.x<455) & (720<touchPos.y & touchPos.y<760)) {
									inMenu = true;
								}
								
								if((200<touchPos.x & touchPos.x<280) & (5<touchPos.y & touchPos.y<50)) {
									lastRound = true;
									playerStop[0] = true;stopGame = true;
									for (int i = 1; i<4; i++) {
										if (!playerStop[i]) stopGame = false;
									}
								}
								if (!inMenu) {
									testClickedCard(touchPos);
									// Any earlier stop marks seat 0 after each of its taps in this
									// stage.
									for (int i = 0; i<nbPlayer; i++) {
										if (playerStop[i]) playerStop[0] = true;
									}
								}
							}
						}
					}
				}
			}else if (!stopStopGame) {
				if (Gdx.input.justTouched()) {
					Vector3 touchPos = new Vector3();
					touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
					camera.unproject(touchPos);
					if (!cardsPileUp.isEmpty()) {
	 					playerPutCard(touchPos);
	 					androidThrowCard();
	 				}
					touchPos.y = 0;touchPos.x = 0;
				}
				
				diffInMillis=TimeUtils.timeSinceMillis(time1);
				if (diffInMillis>PLAY_TIME) {
					// Once stopStopGame is set this branch no longer runs, so the scores are
					// computed once.
					stopStopGame = true;
					//calculate score 
					calculateScore();
				}
			}
		}// fin du moving card


		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		
		batch.draw(textTitle, rectTitle.x, rectTitle.y,100,60);
		
		if(!inMenu) {
			// The stop button turns red once any seat has called stop.
			if (!lastRound) {
				batch.draw(textStopGreen, rectStop.x, rectStop.y,80,45);
			}else {
				batch.draw(textStopRed, rectStop.x, rectStop.y,80,45);
			}

			// Turn prompts are hidden during the error view and after the stop. On seat 0's turn
			// the prompt follows the step: peek, choose a slot, queen or jack view, or play.
			if (!errorPutCard && !stopGame) {
				if (playerToPlay == 0) {
					if (startGame) {
						batch.draw(textLook2cards, playerApile.x, playerApile.y+90,220,50);						
					}else if (!moveCard) {
						if (cardPileUpClicked) {
							batch.draw(textSelect1card, playerApile.x+30, playerApile.y+100,180,50);
						}else if (throwedCard % 13 == 12) {  //queen
		 					batch.draw(textLookQueen, playerApile.x, playerApile.y+90,220,50);
		 				}else if (throwedCard % 13 == 11) {  //jack
		 					batch.draw(textLookJack, playerApile.x, playerApile.y+90,220,50);
		 				}else{
		 					batch.draw(textHaveToPlay, playerApile.x+30, playerApile.y+90,170,50);
		 				}
					}
				}else { 
					if (playerToPlay == 1) {
						batch.draw(textPlayer1plays, playerApile.x+40, playerApile.y+90,150,50);
					} 
					if (playerToPlay == 2) {
						batch.draw(textPlayer2plays, playerApile.x+40, playerApile.y+90,150,50);
					} 
					if (playerToPlay == 3) {
						batch.draw(textPlayer3plays, playerApile.x+40, playerApile.y+90,150,50);
					} 
				}
			}
			
			batch.draw(menuTitle, rectMenu.x, rectMenu.y,80,40);
			
			// An empty slot of seat 0 shows cardMoveB once that card has arrived while card A is
			// still moving, so the card stays visible until the end-of-move code fills the slot.
			for(int j=0; j<4; j++) {
				//il y a des carte ?
				if (cardsPlayer[0][j]!=99) {   // 99 = no cards at this place but it can be a card passed
					if (!stopStopGame) {
						batch.draw(cardPileBack,playerApile.x+(j*60), playerApile.y,50,80);
					}else {
						batch.draw(cardTexture[cardsPlayer[0][j]],playerApile.x+(j*60), playerApile.y,50,80);
					}
				}else {
					//taking card with moving
					if (playerToPlay==0) {
						if(newRank == j && moveCardBtoA == false) {
							if (moveCardAtoB == true) {
								if(cardMoveB != 98) {
									batch.draw(cardTexture[cardMoveB],playerApile.x+(j*60), playerApile.y,50,80);
								}
							}
						}
					}
				}
				
				//joueur en face
				if (nbPlayer == 2) {
					//player 1
					if(cardsPlayer[1][j]!=99) {
						if (!stopStopGame) {
							batch.draw(cardPileBack,playerApile.x+j*60, playerApile.y+540,50,80);
						}else {
							batch.draw(cardTexture[cardsPlayer[1][j]],playerApile.x+j*60, playerApile.y+540,50,80);
						}
					}else {
						// For an android, the card arriving in slot newRank is drawn face up only
						// when it came from the face-up pile; otherwise a card back is shown.
						if (playerToPlay==1) {
							if(newRank == j && moveCardBtoA == false) {
								if(cardMoveB != 98 && cardPileUpTaken == true) {
									//je montre la carte prise sur la pile
									batch.draw(cardTexture[cardMoveB],playerApile.x+j*60, playerApile.y+540,50,80);
								}else {
									batch.draw(cardPileBack,playerApile.x+j*60, playerApile.y+540,50,80);
								}
							}
						}
					}
				}else {
					if(cardsPlayer[2][j]!=99) {
						if (!stopStopGame) {
							batch.draw(cardPileBack,playerApile.x+j*60, playerApile.y+540,50,80);
						}else {
							batch.draw(cardTexture[cardsPlayer[2][j]],playerApile.x+j*60, playerApile.y+540,50,80);
						}
					}else {
						if (playerToPlay==2) {
							if(newRank == j && moveCardBtoA == false) {
								if(cardMoveB != 98 && cardPileUpTaken == true) {
									//je montre la carte prise sur la pile
									batch.draw(cardTexture[cardMoveB],playerApile.x+j*60, playerApile.y+540,50,80);
								}else {
									batch.draw(cardPileBack,playerApile.x+j*60, playerApile.y+540,50,80);
								}
							}
						}
					}

					//player 1 (gauche)
					if(cardsPlayer[1][j]!=99) {
						if (!stopStopGame) {
							batch.draw(cardPileBack,playerApile.x-80, playerApile.y+130+((j%4)*95),50,80);
						}else {
							batch.draw(cardTexture[cardsPlayer[1][j]],playerApile.x-80, playerApile.y+130+((j%4)*95),50,80);
						}
					}else {
						if (playerToPlay==1) {
							if(newRank == j && moveCardBtoA == false) {
								if(cardMoveB != 98 && cardPileUpTaken == true) {
									//je montre la carte prise sur la pile
									batch.draw(cardTexture[cardMoveB],playerApile.x-80, playerApile.y+130+((j%4)*95),50,80);
								}else {
									batch.draw(cardPileBack,playerApile.x-80, playerApile.y+130+((j%4)*95),50,80);
								}
							}
						}
					}
					//player 3 (droite)
					if (nbPlayer == 4) {
						if(cardsPlayer[3][j]!=99) {
							if (!stopStopGame) {
								batch.draw(cardPileBack,(playerApile.x-80)+340, playerApile.y+130+((j%4)*95),50,80);
							}else {
								batch.draw(cardTexture[cardsPlayer[3][j]],(playerApile.x-80)+340, playerApile.y+130+((j%4)*95),50,80);
							}
						}else {
							if (playerToPlay==3) {
								if(newRank == j && moveCardBtoA == false) {
									if(cardMoveB != 98 && cardPileUpTaken == true) {
										//je montre la carte prise sur la pile
										batch.draw(cardTexture[cardMoveB],(playerApile.x-80)+340, playerApile.y+130+((j%4)*95),50,80);
									}else {
										batch.draw(cardPileBack,(playerApile.x-80)+340, playerApile.y+130+((j%4)*95),50,80);
									}
								}
							}
						}
					}
				}
			}
			//cartes en plus du joueur 0
			for(int j=4; j<8; j++) {
				if(j%2==1) { // impairs a droite
					//il y a des carte ?
					if(cardsPlayer[0][j]!=99) {
						if (!stopStopGame) {
							batch.draw(cardPileBack, playerApile.x+180+(j/3*60), playerApile.y,50,80);
						}else {
							batch.draw(cardTexture[cardsPlayer[0][j]], playerApile.x+180+(j/3*60), playerApile.y,50,80);
						}
					}else {
						if (playerToPlay==0) {
							if(newRank == j && moveCardBtoA == false) {
								if (moveCardAtoB == true) {
									if(cardMoveB != 98) {
										batch.draw(cardTexture[cardMoveB], playerApile.x+180+(j/3*60), playerApile.y,50,80);
									}
								}
							}
						}
					}
				}
				if(j%2==0) { // pairs a gauche
					//il y a des carte ?
					if(cardsPlayer[0][j]!=99) {
						if (!stopStopGame) {
							batch.draw(cardPileBack, playerApile.x-(j/3*60), playerApile.y,50,80);
						}else {
							batch.draw(cardTexture[cardsPlayer[0][j]], playerApile.x-(j/3*60), playerApile.y,50,80);
						}
					}else {
						if (playerToPlay==0) {
							if(newRank == j && moveCardBtoA == false) {
								if (moveCardAtoB == true) {
									if(cardMoveB != 98) {
										batch.draw(cardTexture[cardMoveB], playerApile.x-(j/3*60), playerApile.y,50,80);
									}
								}
							}
						}
					}
				}	
			}
			// The centre shows, in this order of priority, the enlarged card, the error view, the
			// results, or the two piles.
			if(showCard) {
				if(clickedCard !=99) {
					batch.draw(cardTexture[clickedCard],150,230,170,300);
				}
			}else if(errorPutCard){
				// The error view pairs the pile top with the mismatched card and the error label.
				if(!cardsPileUp.isEmpty()) {
					batch.draw(cardTexture[cardsPileUp.get(cardsPileUp.size()-1)], rectVisible.x,rectVisible.y, 90,135);
				}
				if(errorCard!= 99) {
					batch.draw(cardTexture[errorCard],165,220,140,220);
				}
				batch.draw(textError,200,160,90,50);
			}else if (stopStopGame && !moveCard) {
				if (stopStopGame) {
					if (winPlayer == 9) {
						batch.draw(textExAequo,playerApile.x+50,playerApile.y+350,170,70);
					}else{
						batch.draw(textWinner,playerApile.x+50,playerApile.y+350,170,70);
					}
					if (winPlayer == 0) {
						batch.draw(textYou,playerApile.x+70,playerApile.y+170,110,70);
					}
					if (winPlayer == 1) {
						batch.draw(textPlayer1,playerApile.x+50,playerApile.y+170,150,70);
					}
					if (winPlayer == 2) {
						batch.draw(textPlayer2,playerApile.x+50,playerApile.y+170,150,70);
					}
					if (winPlayer == 3) {
						batch.draw(textPlayer3,playerApile.x+50,playerApile.y+170,150,70);
					}
					if (nbPlayer == 2) {
						font.draw(batch,Integer.toString(playerScore[0]),230,180);
						font.draw(batch,Integer.toString(playerScore[1]),230,580);
					}
					if (nbPlayer > 2) {
						font.draw(batch,Integer.toString(playerScore[0]),230,180);
						font.draw(batch,Integer.toString(playerScore[1]),130,370);
						font.draw(batch,Integer.toString(playerScore[2]),230,580);
					}
					if (nbPlayer > 3) {
						font.draw(batch,Integer.toString(playerScore[3]),340,370);
					}

				}
			}else {
				if(!cardsPileBack.isEmpty()) {
					if (cardPileBackClicked){  //etend la carte de cardspilback
						batch.draw(cardTexture[cardsPileBack.get(0)], rectBack.x,rectBack.y, 90,135);
					}else {
						batch.draw(cardPileBack, rectBack.x,rectBack.y, 90,135);
					}
				}
				if(!cardsPileUp.isEmpty()) {
					batch.draw(cardTexture[cardsPileUp.get(cardsPileUp.size()-1)], rectVisible.x,rectVisible.y, 90,135);
				}
				// When card A has landed before card B, A is drawn on the pile-up spot until the
				// end-of-move code pushes it onto cardsPileUp.
				if(!moveCardAtoB && moveCardBtoA) {
					batch.draw(cardTexture[cardMoveA], rectVisible.x,rectVisible.y, 90,135);
				}
			}
			
			// Animation steps run here, each call moving its card before it is drawn; they also
			// run whenever moveCard is set, whatever the results or enlarged view.
			if ((!stopStopGame && !showCard) || moveCard ) {
				
				if (moveCardAtoB) {
					moveCardsAtoB(playerToPlay,rectMoveA,destMoveAX, destMoveAY,50,80);
					if(cardMoveA != 98) batch.draw(cardTexture[cardMoveA], rectMoveA.x, rectMoveA.y,50,80);
				}
				if(moveCardBtoA) {
					moveCardsBtoA(playerToPlay,rectMoveB,destMoveBX, destMoveBY,50,80);
					if(playerToPlay == 0) {
						if(cardMoveB != 98) batch.draw(cardTexture[cardMoveB], rectMoveB.x, rectMoveB.y,50,80);
					} else {
						//test si il pose une carte d'une pile up ou de back pile
						if(cardPileUpTaken) {
							// An android's incoming card is shown face up only if it came from the
							// pile up, otherwise as a card back.
							batch.draw(cardTexture[cardMoveB], rectMoveB.x, rectMoveB.y,50,80);
						}else if(cardMoveB !=98) {
							batch.draw(cardPileBack, rectMoveB.x, rectMoveB.y,50,80);
						}
					}
				}
				// A put reuses rectMoveA and card A's fields. The move branches above leave them
				// alone, because a put clears both move flags.
				if(movePutCard) {
					movePutCardsAtoB(playerToPlay,rectMoveA,destMoveAX, destMoveAY,50,80,playerPutCar);
					batch.draw(cardTexture[cardMoveA], rectMoveA.x, rectMoveA.y, 50, 80);
				}
				
			}

			batch.end();
			
		} else { //if(inMenu)
			if (credits) {
				batch.draw(textCredits, 40, 330,400,200);
				batch.draw(menuBack, rectMenuNewGame.x+100 , rectMenuNewGame.y-350,200,40);
				if (Gdx.input.justTouched()) {
					Vector3 touchPos = new Vector3();
					touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
					camera.unproject(touchPos);
					if ((rectMenuNewGame.x+100<touchPos.x & touchPos.x<rectMenuNewGame.x+300) & (rectMenuNewGame.y-350<touchPos.y & touchPos.y<rectMenuNewGame.y-310)) {
						credits = false;
						inMenu = false;
						if (nbPlayerInit != nbPlayer) initGame();
					}
				}

			}else if (rules) {
				batch.draw(textRules, 40, 130,400,500);
				batch.draw(menuBack, rectMenuNewGame.x+100 , rectMenuNewGame.y-520,200,40);
				if (Gdx.input.justTouched()) {
					Vector3 touchPos = new Vector3();
					touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
					camera.unproject(touchPos);
					if ((rectMenuNewGame.x+100<touchPos.x & touchPos.x<rectMenuNewGame.x+300) & (rectMenuNewGame.y-520<touchPos.y & touchPos.y<rectMenuNewGame.y-480)) {
						rules = false;
						inMenu = false;
						if (nbPlayerInit != nbPlayer) initGame();
					}
				}

			}else {
				batch.draw(menuNewGame, rectMenuNewGame.x+100 , rectMenuNewGame.y,200,40);
				batch.draw(menuNbPlayers, rectMenuNewGame.x, rectMenuNewGame.y-70,200,40);
				batch.draw(menuNbPlayersDown, rectMenuNewGame.x+240, rectMenuNewGame.y-60,25,25);
				batch.draw(menuNbPlayersUp, rectMenuNewGame.x+320, rectMenuNewGame.y-60,25,25);
				font.draw(batch,Integer.toString(nbPlayer),rectMenuNewGame.x+288,rectMenuNewGame.y-35);
				batch.draw(menuAndroidLevel, rectMenuNewGame.x, rectMenuNewGame.y-140,200,40);
				batch.draw(menuBar, rectMenuNewGame.x+250, rectMenuNewGame.y-120,100,10);
				batch.draw(menuPointer, posAndroidLevel, rectMenuNewGame.y-140,20,20);
				batch.draw(menuTimeToThink, rectMenuNewGame.x, rectMenuNewGame.y-210,200,40);
				batch.draw(menuTTTBar, rectMenuNewGame.x+250, rectMenuNewGame.y-190,100,10);
				batch.draw(menuTTTPointer, posTimeToThink, rectMenuNewGame.y-210,20,20);
				// Both language boxes are drawn empty, then a check mark goes in the box of the
				// active language: the upper box for french, the lower for english.
				batch.draw(menuCheckNo, rectMenuNewGame.x+220, rectMenuNewGame.y-280,20,20);
				batch.draw(menuCheckNo, rectMenuNewGame.x+220, rectMenuNewGame.y-250,20,20);
				if(langue  == "english") {
					font2.draw(batch,"Low",rectMenuNewGame.x+210,rectMenuNewGame.y-108);
					font2.draw(batch,"High",rectMenuNewGame.x+360,rectMenuNewGame.y-108);
					font2.draw(batch,"Short",rectMenuNewGame.x+210,rectMenuNewGame.y-178);
					font2.draw(batch,"Long",rectMenuNewGame.x+360,rectMenuNewGame.y-178);
					batch.draw(menuCheckYes, rectMenuNewGame.x+224, rectMenuNewGame.y-276,12,12);
				}
				if(langue  == "french") {
					font2.draw(batch,"Faible",rectMenuNewGame.x+205,rectMenuNewGame.y-108);
					font2.draw(batch,"Fort",rectMenuNewGame.x+360,rectMenuNewGame.y-108);
					font2.draw(batch,"Court",rectMenuNewGame.x+208,rectMenuNewGame.y-178);
					font2.draw(batch,"Long",rectMenuNewGame.x+360,rectMenuNewGame.y-178);
					batch.draw(menuCheckYes, rectMenuNewGame.x+224, rectMenuNewGame.y-246,12,12);
				}
				batch.draw(menuLang, rectMenuNewGame.x, rectMenuNewGame.y-280,200,40);
				batch.draw(menuFrancais, rectMenuNewGame.x+250, rectMenuNewGame.y-245,100,25);
				batch.draw(menuEnglish, rectMenuNewGame.x+250, rectMenuNewGame.y-285,100,25);
				batch.draw(menuRules, rectMenuNewGame.x+100, rectMenuNewGame.y-350,200,40);
				batch.draw(menuCredits, rectMenuNewGame.x+100, rectMenuNewGame.y-420,200,40);
				batch.draw(menuBack, rectMenuNewGame.x+100, rectMenuNewGame.y-490,200,40);
				if (Gdx.input.justTouched()) {
					Vector3 touchPos = new Vector3();
					touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
					camera.unproject(touchPos);
					// New game deals at once with the current settings, including any changed
					// nbPlayer and androidLevel.
					if ((rectMenuNewGame.x+100<touchPos.x & touchPos.x<rectMenuNewGame.x+300) & (rectMenuNewGame.y<touchPos.y & touchPos.y<rectMenuNewGame.y+40)) {
						inMenu = false;
						initGame();
					}
					if ((rectMenuNewGame.x+240<touchPos.x & touchPos.x<rectMenuNewGame.x+265) & (rectMenuNewGame.y-60<touchPos.y & touchPos.y<rectMenuNewGame.y-35)) {
						// The player count stays between 2 and 4 and takes effect at the next
						// initGame.
						if(nbPlayer>2) nbPlayer--;
					}
					if ((rectMenuNewGame.x+320<touchPos.x & touchPos.x<rectMenuNewGame.x+345) & (rectMenuNewGame.y-60<touchPos.y & touchPos.y<rectMenuNewGame.y-35)) {
						if(nbPlayer<4) nbPlayer++;
					}
					// Language taps reload the language textures at once, without dealing again.
					if ((rectMenuNewGame.x+220<touchPos.x & touchPos.x<rectMenuNewGame.x+240) & (rectMenuNewGame.y-254<touchPos.y & touchPos.y<rectMenuNewGame.y-225)) {
						langue = "french";
						initLangMenu();
					}
					if ((rectMenuNewGame.x+220<touchPos.x & touchPos.x<rectMenuNewGame.x+240) & (rectMenuNewGame.y-285<touchPos.y & touchPos.y<rectMenuNewGame.y-256)) {
						langue = "english";
						initLangMenu();
					}
					if ((rectMenuNewGame.x+100<touchPos.x & touchPos.x<rectMenuNewGame.x+300) & (rectMenuNewGame.y-350<touchPos.y & touchPos.y<rectMenuNewGame.y-310)) {
						rules = true;
					}
					if ((rectMenuNewGame.x+100<touchPos.x & touchPos.x<rectMenuNewGame.x+300) & (rectMenuNewGame.y-420<touchPos.y & touchPos.y<rectMenuNewGame.y-380)) {
						credits = true;
					}
					if ((rectMenuNewGame.x+100<touchPos.x & touchPos.x<rectMenuNewGame.x+300) & (rectMenuNewGame.y-490<touchPos.y & touchPos.y<rectMenuNewGame.y-450)) {
						inMenu = false;
						if (nbPlayerInit != nbPlayer) initGame();
					}

					touchPos.y = 0;touchPos.x = 0;
				}
			}
			batch.end();
		}
	}

	/**
	 * Releases the batch, both fonts and the textures currently in the fields, then each of the 52
	 * card textures.
	 */
	@Override
	public void dispose (){
		batch.dispose();
		font.dispose();
		font2.dispose();
		cardPileBack.dispose();
		textMiddle.dispose();
		menuTitle.dispose();
		menuNewGame.dispose();
		menuNbPlayers.dispose();
		menuNbPlayersUp.dispose();
		menuNbPlayersDown.dispose();
		menuPointer.dispose();
		menuBar.dispose();
		menuTTTPointer.dispose();
		menuTTTBar.dispose();
		menuRules.dispose();
		menuCredits.dispose();
		menuBack.dispose();
		textTitle.dispose();
		menuLang.dispose();
		menuFrancais.dispose();
		menuEnglish.dispose();
		menuCheckYes.dispose();
		menuCheckNo.dispose();
		textLook2cards.dispose();
		textSelect1card.dispose();
		textHaveToPlay.dispose();
		textPlayer1.dispose();
		textPlayer2.dispose();
		textPlayer3.dispose();
		textPlayer1plays.dispose();
		textPlayer2plays.dispose();
		textPlayer3plays.dispose();
		textWinner.dispose();
		textYou.dispose();
		textError.dispose();
		textRules.dispose();
		textCredits.dispose();
		menuAndroidLevel.dispose();
		menuTimeToThink.dispose();	
		textStopRed.dispose();
		textStopGreen.dispose();
		textExAequo.dispose();
		textLookQueen.dispose();
		textLookJack.dispose();
		for (Texture card : cardTexture) card.dispose();
	}
}

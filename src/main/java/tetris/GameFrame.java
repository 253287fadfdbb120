/*
 * Runs the game window. It owns the 10×20 board array that pieces write into, creates random
 * pieces, passes arrow keys to the current piece, and paints the board beside a score panel. A
 * piece reports its landing through klocekUpadl, which scores the drop, scans for lines with
 * Skaner, and spawns the next piece; a blocked spawn calls GameOver. run_flag gates all piece
 * input, so Start builds a piece before setting it.
 */
package tetris;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.Random;

import javax.swing.JComponent;
import javax.swing.JFrame;

public class GameFrame extends JFrame implements KeyListener
{
	/**
	 * Indexed [column][row], 10 by 20; 0 is empty, and 1–6 are the colours drawn by
	 * paintComponent.
	 */
	private int[][] tab;
	private Fig fig;
	private boolean run_flag;
	private boolean gameover_flag;
	private Skaner s;
	public GameState gs;
	public Audio audio;

	public void czyscTab()
	{
		for (int i = 0; i < 10; i++)
			for (int j = 0; j < 20; j++)
				tab[i][j] = 0;
	}

	/**
	 * Stores the reference; pieces pass back the same array they received from newFig and
	 * keyPressed.
	 */
	public void setTab(int[][] ntab)
	{
		tab = ntab;
	}

	public int[][] getTab()
	{
		return tab;
	}

	public boolean getrun_flag()
	{
		return run_flag;
	}

	public Fig getfig()
	{
		return fig;
	}

	/**
	 * The colour is drawn from 1–6 to match the paint cases, and the rotation from 0–3.
	 * Constructing a piece writes it onto tab at once; for FiginvZ, a blocked spawn calls GameOver
	 * from inside this call.
	 */
	public Fig newFig()
	{
		Fig nfig = null;
		Random rnd = new Random();
		int col = rnd.nextInt(6) + 1;
		int rot = rnd.nextInt(4);
		switch (rnd.nextInt(7))
		{

		case 0:
			nfig = new FigQuadra(tab, this, col, rot);
			break;

		case 1:
			nfig = new FigL(tab, this, col, rot);
			break;

		case 2:
			nfig = new FiginvL(tab, this, col, rot);
			break;

		case 3:
			nfig = new FigI(tab, this, col, rot);
			break;

		case 4:
			nfig = new FigZ(tab, this, col, rot);
			break;

		case 5:
			nfig = new FiginvZ(tab, this, col, rot);
			break;

		case 6:
			nfig = new FigT(tab, this, col, rot);
			break;

		}
		return nfig;

	}

	public void klocekUpadl(int h)
	{
		audio.down();
		gs.add_score(h, false); // wysłanie do gamestate liczby stopni, które
								// spadł klocek, aby przyznać punkty bonusowe
		s.skanuj(this, h); // sprawdź, czy usuną przynajmniej jedną linię (skaner)
		fig = newFig(); // nowa figura
	}

	public void GameOver()
	{

		// With run_flag cleared, keyPressed ignores the arrows and Enter can start a new game.
		run_flag = false;
		gameover_flag = true;
		repaint();
		audio.stop_music();
		audio.gameover();
		gs.check_top(); // sprawdź wynik z top score

	}

	public void Start()
	{
		czyscTab(); // wyczyść pole
		gs.del_score();
		gameover_flag = false;
		// The piece exists before run_flag is set, so keyPressed never calls a null fig.
		fig = newFig();
		run_flag = true;
		audio.play_music();
	}

	public GameFrame()
	{
		run_flag = false;
		gameover_flag = false;
		add(new ImageComponent());
		this.pack();
		tab = new int[10][20];
		gs = new GameState(this);

		new Thread(new FigRunnable(this)).start();
		s = new Skaner();
		audio = new Audio();

		addKeyListener(this);
	}

	@Override
	public void keyPressed(KeyEvent evt)
	{
		switch (evt.getKeyCode()) {
		case KeyEvent.VK_DOWN:
			if(run_flag) fig.MoveDown(tab);
			break;

		case KeyEvent.VK_ENTER:
			// Enter starts a game only while none is running, which covers both the title screen
			// and the screen after GameOver.
			if (run_flag == false)
				Start();
			break;

		case KeyEvent.VK_ESCAPE:
			// Escape ends the process with status 3, whether or not a game is running.
			System.exit(3);
			break;

		case KeyEvent.VK_LEFT:
			if(run_flag) fig.MoveLeft(tab);
			break;

		case KeyEvent.VK_RIGHT:
			if(run_flag) fig.MoveRight(tab);
			break;

		case KeyEvent.VK_UP:
			if (run_flag) fig.Rotate(tab);
			break;
		}
	}

	@Override
	public void keyReleased(KeyEvent evt)
	{
	}

	@Override
	public void keyTyped(KeyEvent evt)
	{
	}

	public static void main(String[] args)
	{
		// The window is built and shown on the Swing event thread.
		EventQueue.invokeLater(new Runnable()
		{
			@Override
			public void run()
			{
				GameFrame frame = new GameFrame();
				frame.setTitle("Tetris by Player4321");
				frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				frame.setLocationByPlatform(true);
				frame.setResizable(false);
				frame.setVisible(true);
			}
		});
	}

	/**
	 * Draws the board in a 320-pixel-wide area offset 5 pixels from the corner, with the score
	 * panel to its right. It reads tab, gs and both flags of the enclosing frame.
	 */
	class ImageComponent extends JComponent
	{
		private final int WIDTH = 480;
		private final int HEIGHT = 640;
		private final int SIZE = 32; // ONE SQUARE SIZE

		public ImageComponent()
		{
		}

		@Override
		public void paintComponent(Graphics g)
		{
			Graphics2D g2 = (Graphics2D) g;

			g2.setColor(Color.BLACK);
			g2.fill(new Rectangle2D.Double(0, 0, WIDTH + 10, HEIGHT + 10));
			g2.setColor(Color.DARK_GRAY);

			// Lines start one cell in, at 37, and step by 32, giving 19 horizontal and 9 vertical
			// lines between the 20 rows and 10 columns.
			for (int i = SIZE + 5; i < HEIGHT; i += SIZE)
				g2.draw(new Line2D.Double(6, i, 324, i));

			for (int i = SIZE + 5; i < HEIGHT / 2; i += SIZE)
				g2.draw(new Line2D.Double(i, 6, i, 644));

			for (int i = 0; i < 10; i++)
				for (int j = 0; j < 20; j++)
				{
					if (tab[i][j] != 0)
					{

						switch (tab[i][j]) {
						case 1:
							g2.setColor(Color.GREEN.darker());
							break;
						case 2:
							g2.setColor(Color.YELLOW.darker());
							break;
						case 3:
							g2.setColor(Color.RED.darker());
							break;
						case 4:
							g2.setColor(Color.BLUE.darker());
							break;
						case 5:
							g2.setColor(Color.CYAN.darker());
							break;
						case 6:
							g2.setColor(Color.MAGENTA.darker());
							break;
						}

						// Cell (i, j) starts at pixel (32i+5, 32j+5), and a brighter 16-pixel
						// square is inset 8 pixels inside it. For example, cell (2, 3) spans
						// 69..101 across and 101..133 down.
						g2.fill(new Rectangle2D.Double((i * SIZE) + 5 , j
								* SIZE + 5, SIZE, SIZE));
						g2.setColor(g2.getColor().brighter());
						g2.fill(new Rectangle2D.Double((i * SIZE) + 5 + 8 , j
								* SIZE + 5 + 8, 16, 16));
						g2.setColor(Color.DARK_GRAY);
						g2.draw(new Rectangle2D.Double((i * SIZE) + 5, j * SIZE
								+ 5, SIZE, SIZE));

					}
				}
			g2.setColor(Color.WHITE);

			// Board border from (5,5), width 480 - 5*32 = 320, height 640.
			g2.draw(new Rectangle2D.Double(SIZE - 27, SIZE - 27,
					WIDTH - SIZE * 5, HEIGHT));
			g2.setFont(new Font("Century", Font.BOLD, 14));
			g2.drawString("Jan Nowak", WIDTH - 140, HEIGHT - 10);
			g2.drawString("I4Y9S1", WIDTH - 140, HEIGHT + 5);
			g2.setFont(new Font("Century", Font.BOLD, 24));
			g2.drawString("TOP", WIDTH - 97, SIZE - 2);
			g2.drawString(gs.get_top(), WIDTH - 140, SIZE + 23);
			g2.drawString("SCORE", WIDTH - 115, SIZE + 68);
			g2.drawString(gs.get_score(), WIDTH - 140, SIZE + 93);
			g2.drawString("LEVEL", WIDTH - 115, SIZE + 138);
			g2.drawString(gs.get_lvl(), WIDTH - 78, SIZE + 163);
			g2.drawString("LINES", WIDTH - 115, SIZE + 208);
			g2.drawString(gs.get_lines(), WIDTH - 123, SIZE + 233);

			// Each message is drawn in black one point larger, then in colour at the same spot,
			// which gives it a dark edge.
			if (run_flag == false) {
				g2.setColor(Color.BLACK);
				g2.setFont(new Font("Century", Font.BOLD, 33));
				g2.drawString("PRESS [ENTER] TO START", 10, 295);
				g2.drawString("PRESS [ESC] TO EXIT", 10, 335);
				g2.drawString("CONTROLS: ARROWS", 10, 375);
				g2.setColor(Color.GREEN);
				g2.setFont(new Font("Century", Font.BOLD, 32));
				g2.drawString("PRESS [ENTER] TO START", 10, 295);
				g2.drawString("PRESS [ESC] TO EXIT", 10, 335);
				g2.drawString("CONTROLS: ARROWS", 10, 375);
			}

			// Drawn over the board cells, with the same black-then-colour layering as the start
			// text.
			if (gameover_flag == true)
			{
				g2.setColor(Color.BLACK);
				g2.setFont(new Font("Century", Font.BOLD, 73));
				g2.drawString("GAME", 44, 170);
				g2.drawString("OVER", 51, 230);
				g2.setColor(Color.RED);
				g2.setFont(new Font("Century", Font.BOLD, 72));
				g2.drawString("GAME", 44, 170);
				g2.drawString("OVER", 51, 230);
			}
		}

		@Override
		public Dimension getPreferredSize()
		{
			return new Dimension(WIDTH, HEIGHT);
		}
	}
}

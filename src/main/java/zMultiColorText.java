/*
 * Applet that animates one line of text, recoloring each character at random about every 100 ms.
 * init reads the background color, font size and text parameters and builds an off-screen image.
 * start launches a thread whose loop draws into that image, and paint only copies it to the
 * screen.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.util.StringTokenizer;

public class zMultiColorText extends Applet
	implements Runnable {

	Thread mythread;
		
	Image offI;	
	Graphics offG;
    String text;
	String backgroundColorParam;
	String fontSizeParam;
	FontMetrics fm;
	int xpos;
	int offset;
	int red;
	int green;
	int blue;
	int colorCode;
	
	Font font;
	Color color;
	Color bcolor;
	StringTokenizer st;
	
	 public void init()	{

	    backgroundColorParam = getParameter("backgroundcolor");
		// backgroundcolor must hold three comma-separated integers, such as "0,0,128"; fewer
		// tokens or non-numbers throw here.
		st = new StringTokenizer(backgroundColorParam, ",");
		bcolor =  new Color ( Integer.parseInt( st.nextToken() ), Integer.parseInt( st.nextToken() ), Integer.parseInt( st.nextToken()));		
		setBackground(bcolor);		
	
		// The buffer keeps the applet's size from init time.
		offI = createImage( size().width, size().height);
		offG = offI.getGraphics();
		text = getParameter( "text");		
		xpos = 20;
		fontSizeParam = getParameter( "fontsize");
		font = new Font("TimesRoman", Font.BOLD, Integer.parseInt(fontSizeParam));
    }
	
	public void start() {
		mythread = new Thread(this);
		mythread.start();
		}
	
	public void run()	{
	
		go();
		}
		
	public void stop()	{
	
		mythread.stop();
			}
	
	public void paint(Graphics g)	{
		g.drawImage(offI,0,0,this);
		}

 public void  go() {

        while(true) {
		showStatus( "Multi Color Text Applet by Sam Example-Unregistered");
		offset = 0;
		xpos = 20;
		try {
		Thread.sleep(100);
		// redraw every character of the text off-screen in a random color
		for(int i = 0; i < text.length(); i++) {
			// Each channel falls between 0 and 254, since the product stays below 255 before
			// truncation.
			red = (int)(Math.random() * 255);
			green = (int)(Math.random() * 255);
			blue = (int)(Math.random() * 255);
			color = new Color(red, green, blue);
			offG.setColor(color);
			offG.setFont(font);	
			fm = offG.getFontMetrics();
			offG.drawString( text.substring(i, i + 1), xpos + offset ,  size().height/2 + 10);
			// The next glyph starts after the full prefix width: for "ab", b lands at 20 plus the
			// width of "a".
			offset = fm.stringWidth( text.substring(0, i + 1));
			}
		repaint();
		}
		catch ( Exception e) {
			}
		}
    }
 /**
  * Skipping the default clear-then-paint avoids flicker, since paint covers the area with the
  * buffer.
  */
 public void update(Graphics g) {
	paint(g);
	}
}

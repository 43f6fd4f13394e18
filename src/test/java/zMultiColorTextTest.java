/*
 * Tests the applet's drawing, shutdown and colour checking without a browser. A reflective proxy
 * plays both stub and context, serves fixed parameters and records the last status message in a
 * shared field. Each test builds an applet through that helper, then calls init and start before
 * painting or stopping.
 */
import static org.junit.Assert.*;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.lang.reflect.Proxy;
import java.util.Map;
import org.junit.Test;

public class zMultiColorTextTest {

	String status;

	/** Plays the host: a stub that is also the context, inside a displayable frame. */
	zMultiColorText applet(String backgroundcolor) {
		Map<String, String> params = Map.of("text", "Hello", "backgroundcolor", backgroundcolor, "fontsize", "24");
		// For getAppletContext the handler returns the proxy itself, so context calls reach the
		// same switch.
		Object host = Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { AppletStub.class, AppletContext.class }, (p, m, a) -> switch (m.getName()) {
					case "getParameter" -> params.get(a[0]);
					case "getAppletContext" -> p;
					case "showStatus" -> status = (String) a[0];
					default -> null;
				});
		zMultiColorText applet = new zMultiColorText();
		applet.setStub((AppletStub) host);
		applet.setSize(200, 50);
		Frame frame = new Frame();
		frame.add(applet);
		// addNotify makes the frame and applet displayable without showing a window.
		frame.addNotify();
		return applet;
	}

	BufferedImage paint(zMultiColorText applet) throws Exception {
		// The pause lets the applet's thread run before each capture, so successive paints can
		// differ.
		Thread.sleep(300);
		BufferedImage img = new BufferedImage(200, 50, BufferedImage.TYPE_INT_RGB);
		applet.paint(img.getGraphics());
		return img;
	}

	@Test
	public void showsTextInChangingColours() throws Exception {
		zMultiColorText applet = applet("10,20,64");
		applet.init();
		applet.start();
		BufferedImage one = paint(applet), two = paint(applet);
		// Background 10,20,64 is hex 0a1440; the mask drops the alpha byte.
		assertEquals(0x0a1440, one.getRGB(0, 0) & 0xffffff);
		boolean text = false, changed = false;
		for (int x = 0; x < 200; x++)
			for (int y = 0; y < 50; y++) {
				text |= one.getRGB(x, y) != one.getRGB(0, 0);
				changed |= one.getRGB(x, y) != two.getRGB(x, y);
			}
		assertTrue(text);
		assertTrue(changed);
		assertEquals("Multi Color Text Applet by Sam Example-Unregistered", status);
		applet.stop();
	}

	@Test
	public void stopEndsTheDrawingThread() throws Exception {
		zMultiColorText applet = applet("0,0,0");
		applet.init();
		applet.start();
		applet.stop();
		// join waits at most two seconds, so a thread that keeps running fails the assertion
		// instead of hanging the test.
		applet.mythread.join(2000);
		assertFalse(applet.mythread.isAlive());
	}

	@Test
	public void initRefusesMalformedBackgroundColor() {
		// One value short, or a component above 255, must each make init throw.
		assertThrows(Exception.class, applet("1,2")::init);
		assertThrows(Exception.class, applet("1,2,256")::init);
	}
}

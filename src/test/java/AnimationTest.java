/*
 * Tests the Animation program through its static fields, its control panel's buttons and text
 * fields, and its graph panel. Each test gets fresh panels and reset flags from setUp. It then
 * types values, clicks buttons by label, and either paints, which advances the point and takes new
 * data, or draws one frame into an image whose pixels it checks. Static state is shared across
 * tests, so every test relies on setUp running first.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

//-----------------------------------------------------------------------------------
class AnimationTest {

    static final int W = 200, H = 200; // Size of the drawing area.
    static final int RED = Color.red.getRGB(), WHITE = Color.white.getRGB(), BLACK = Color.black.getRGB();

    // Panels joined as Animation.main joins them, but drawing into an image of our own.
    @BeforeEach
    void setUp() {
        Animation.crPanel = new ControlPanel();
        Animation.grPanel = new GraphPanel();
        Animation.grPanel.setSize(W, H);
        // The panel's image and graphics are replaced by a W by H buffer, so paints land in an
        // image of known size.
        Animation.grPanel.img = new BufferedImage(W, H, BufferedImage.TYPE_INT_RGB);
        Animation.grPanel.grp = Animation.grPanel.img.getGraphics();
        Animation.bAxes = Animation.bMRad = Animation.bDCrv = Animation.bBCrv = Animation.bMCrv = true;
        Animation.bkColor = Color.white;
        Animation.drColor = Color.black;
        Animation.newData = true;
        Animation.waiting = false;
        // Starting at k = 0 means one paint moves the point to k = 1, which later tests check.
        Animation.k = 0;
    }

    //-- Helpers --------------------------------------------------------------------
    static Button button(String label) {
        // Scans the control panel's components in order and returns the first button with this
        // exact label; a missing label fails the test.
        for (Component c : Animation.crPanel.getComponents()) {
            if (c instanceof Button && ((Button) c).getLabel().equals(label)) {
                return (Button) c;
            }
        }
        throw new AssertionError("No button " + label);
    }

    static void click(String label) { // Through the listeners the button has.
        Button b = button(label);
        // dispatchEvent hands the event to the button's listeners on this thread, so a test can
        // assert right after the click, and a listener's exception reaches the caller.
        b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, label));
    }

    static void type(String r0, String r1, String ll) {
        // The fields are taken in panel order: first r0, then r1, then ll.
        TextField[] fields = Arrays.stream(Animation.crPanel.getComponents())
                .filter(c -> c instanceof TextField).toArray(TextField[]::new);
        fields[0].setText(r0);
        fields[1].setText(r1);
        fields[2].setText(ll);
    }

    static void paint() {
        // Paints into a throwaway image; callers check the state a paint changes, such as k and
        // newData, not its pixels.
        Animation.grPanel.paint(new BufferedImage(W, H, BufferedImage.TYPE_INT_RGB).getGraphics());
    }

    static BufferedImage draw() {
        BufferedImage img = new BufferedImage(W, H, BufferedImage.TYPE_INT_RGB);
        // Renders a single frame of the current state at W by H, for pixel comparisons.
        Animation.draw(W, H, img.getGraphics());
        return img;
    }

    static int[] pixels(BufferedImage img) {
        // Gives row-major ARGB values, W * H of them, so two frames compare with Arrays.equals.
        return img.getRGB(0, 0, W, H, null, 0, W);
    }

    static long count(BufferedImage img, int rgb) {
        return Arrays.stream(pixels(img)).filter(p -> p == rgb).count();
    }

    //-- Jobs -----------------------------------------------------------------------
    @Test
    void startShowsBothPanelsAndAnimates() throws Exception {
        Animation.main(new String[0]);
        try {
            long end = System.currentTimeMillis() + 10000;
            // Polls for up to ten seconds until the animation thread has moved the point five
            // times.
            while (Animation.k < 5 && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
            assertTrue(Animation.k >= 5, "point advances");
            assertTrue(Animation.prFrame.isShowing());
            assertSame(Animation.prFrame, Animation.grPanel.getParent());
            assertSame(Animation.prFrame, Animation.crPanel.getParent());
            assertTrue(Animation.grPanel.thread.isAlive());
            assertEquals(8, Arrays.stream(Animation.crPanel.getComponents()).filter(c -> c instanceof Button).count());
        } finally {
            Animation.prFrame.dispose();
            // The empty task runs after events already queued, so the disposal settles before the
            // next test.
            EventQueue.invokeAndWait(() -> { });
        }
    }

    @Test
    void initComputesCurveDrawPaintsItAndNextWraps() {
        // Negative entries are expected to come back as their magnitudes: -2 gives r0 = 2.
        type("-2", "-1", "2");
        click("START");
        Animation.init();
        assertEquals(2.0, Animation.r0);
        assertEquals(1.0, Animation.r1);
        assertEquals(2.0, Animation.ll);
        assertEquals(1.0, Animation.ppx[0], 1e-9); // r0 + r1 - ll on the x axis.
        assertEquals(0.0, Animation.ppy[0], 1e-9);
        for (int i = 0; i < Animation.n; i++) { // Centres on radius r0+r1, point at distance ll.
            assertEquals(3.0, Math.hypot(Animation.ccx[i], Animation.ccy[i]), 1e-9);
            assertEquals(2.0, Math.hypot(Animation.ppx[i] - Animation.ccx[i], Animation.ppy[i] - Animation.ccy[i]), 1e-9);
        }

        BufferedImage start = draw();
        assertEquals(WHITE, start.getRGB(2, 2), "background");
        assertEquals(BLACK, start.getRGB(W / 2, 2), "vertical axis");
        assertEquals(BLACK, start.getRGB(2, H / 2), "horizontal axis");
        Animation.k = Animation.n / 2;
        Animation.bMRad = Animation.bMCrv = false; // Leave the curve uncovered.
        BufferedImage half = draw();
        // (200 - 30) * 0.5 / 5 gives 17 pixels per unit.
        double sk = 0.5 * (W - 30) / 5; // Scale for r0 + r1 + ll = 5.
        // The origin sits at the image centre and y is subtracted because screen y grows downward;
        // with ppx[k] = 1 the x pixel is 100 + 17.
        assertEquals(RED, half.getRGB(W / 2 + Animation.round(sk * Animation.ppx[Animation.k]),
                H / 2 - Animation.round(sk * Animation.ppy[Animation.k])), "dot on point k");
        assertTrue(count(half, RED) > 3 * count(start, RED), "curve drawn up to k");

        Animation.k = Animation.n - 1;
        // Stepping past the last point wraps to the first.
        Animation.next();
        assertEquals(0, Animation.k);
    }

    @Test
    void startTakesTypedValuesOnNextPaint() {
        paint();
        click("WAITING");
        // Set to 100 so that a restart to the first point is visible.
        Animation.k = 100;
        type("3,5", "1", "2");
        click("START");
        assertTrue(Animation.newData);
        assertFalse(Animation.waiting);
        assertEquals("WAITING", button("WAITING").getLabel());
        // START only raises newData; the fields are read at the next paint.
        assertEquals(1.0, Animation.r0, "not before the paint");
        paint();
        assertEquals(3.5, Animation.r0);
        // The paint resets k to 0 and then advances once, leaving 1.
        assertEquals(1, Animation.k, "restarted from the first point");
        assertFalse(Animation.newData);

        type("5", "x", "2");
        // r1 cannot be parsed, so the exception leaves the click and newData stays false, while
        // r0, parsed before it, already holds 5.
        assertThrows(NumberFormatException.class, () -> click("START"));
        assertFalse(Animation.newData);
        assertEquals(5.0, Animation.crPanel.getR0(), "earlier field already taken");
    }

    @Test
    void waitingStopsThePointAndContinueResumes() {
        paint();
        click("WAITING");
        assertTrue(Animation.waiting);
        paint();
        // Two paints while waiting must leave k at 1.
        paint();
        assertEquals(1, Animation.k);
        click("CONTINUE");
        assertFalse(Animation.waiting);
        assertEquals("WAITING", button("WAITING").getLabel());
        paint();
        assertEquals(2, Animation.k);
    }

    @Test
    void displayTogglesChangeTheNextDrawAndBack() {
        paint();
        Animation.k = Animation.n / 3;
        int[] shown = pixels(draw());
        for (String label : new String[] {"Axes", "Base Curve", "Drawn Curve", "Moving Radius", "Moving Curve", "Background"}) {
            click(label);
            // Turning each option off must change the frame, and turning it back on must restore
            // it pixel for pixel.
            assertFalse(Arrays.equals(shown, pixels(draw())), label + " off");
            click(label);
            assertArrayEquals(shown, pixels(draw()), label + " on");
        }
        click("Background");
        // Background stays toggled here: the background turns black and the axes turn white.
        BufferedImage dark = draw();
        assertEquals(BLACK, dark.getRGB(2, 2), "background");
        assertEquals(WHITE, dark.getRGB(W / 2, 2), "axis");
        assertTrue(count(dark, RED) > 0, "curve keeps its color");
    }
}

import static java.lang.Math.*;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class Animation {

    //  Colors, parameters and other static attributes...
    static Color bkColor = Color.white;
    static Color drColor = Color.black;
    static Color ccColor = Color.red;
    static boolean bAxes = true;
    static boolean bMRad = true;
    static boolean bDCrv = true;
    static boolean bBCrv = true;
    static boolean bMCrv = true;
    /**
     * The buffer image in GraphPanel is created at screen size, so it still covers the panel after
     * the window is resized.
     */
    static int xMax = 0; // Screen width (can be larger than the window width).
    static int yMax = 0; // Screen height (can be larger than the window height).
    static int msec = 50;

    // -----------------------------------------------------------------------
    // Flags...
    static boolean newData = true;  // Initialize before (re)drawing from start.
    /**
     * Also stops next() from advancing, so the frame keeps showing the same point.
     */
    static boolean waiting = false; // No animation, wait for continue.

    //   DECLARATION AND INITIALIZATION OF FRAME AND PANELS...
    static Frame prFrame;            // Main window - frame.
    static GraphPanel grPanel;       // Drawing on screen - panel.
    static ControlPanel crPanel;     // Control buttons and text fields - panel.

    //       INITIALIZATION OF APPLICATION AND CREATION OF USER INTERFACE.
    public static void main(String[] args) {

        prFrame = new Frame("Epicycloid");                           //  Create frame.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();  // Get and set
        xMax = screenSize.width;                              //    screen resolution.
        yMax = screenSize.height;

        prFrame.setBounds(20, 20,                          //   Set window position and dimensions.
                640, 480);
        prFrame.setExtendedState(Frame.MAXIMIZED_BOTH); // Fill the entire screen.
        prFrame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {   //  Stop application by
                System.exit(0);                          //    clicking on closing button
            }                                         //      (red cross in the corner).
        });

        prFrame.setLayout(new BorderLayout());     // BorderLayout for two panels.
        grPanel = new GraphPanel();                               // Panel for drawing.
        prFrame.add(grPanel, BorderLayout.CENTER);
        crPanel = new ControlPanel();                  // Panel for modifying data.
        prFrame.add(crPanel, BorderLayout.WEST);
        prFrame.setVisible(true);                                       // Show window.
        grPanel.thread.start();                     // Start thread, automatic replay.
    }
    //       -----------------------------------------------------------------

    //   POINTS AND UTILITIES...
    static int n = 5000; // Number of points
    static int k = 0;    // Numerical index of the current point
    // Geometric parameters of shapes
    static double r0 = 2.0; // Radius of basis curve.
    static double r1 = 1.0; // Radius of curve moving around basis curve
    static double ll = +2.0; // Distance of the point of interest

    // Points of interest on appropriate curves
    static double[] ppx = new double[n]; // Abscissae of generating points.
    static double[] ppy = new double[n]; // Ordinates.

    // Points of appropriate external curves
    static double[] ccx = new double[n]; // Abscissae of centers of moving curve.
    static double[] ccy = new double[n]; // Ordinates

    //---------------------------------------------------------------------------
    public static void init() {      // Initialize points of external curves,
        // moving centers and generating points.
        r0 = abs(crPanel.getR0());
        // Negative radii are made positive, but a zero radius is passed through unchanged.
        r1 = abs(crPanel.getR1());
        ll = crPanel.getLL();
        double tt; // Angle
        for (int i = 0; i < n; i++) {
            // With 16 factored in, tt ranges over 0 to 16*PI*r0/r1, so the center angle tt*r1/r0
            // makes 8 full turns; for r0=2, r1=1 tt reaches 32*PI. If r1 is 0 the division gives
            // infinity or NaN and every point becomes NaN.
            tt = 16 * i * PI * r0 / r1 / n;  // Parameter, 0 to (16 x full turn).
            // Point on the base curve ...
            ccx[i] = (r0 + r1) * cos(tt * r1 / r0);
            ccy[i] = (r0 + r1) * sin(tt * r1 / r0);
            // ... and generating point of moving curve
            ppx[i] = ccx[i] - ll * cos(tt * (r0 + r1) / r0);
            ppy[i] = ccy[i] - ll * sin(tt * (r0 + r1) / r0);
        }
        // Reset so the drawing starts again from the first point after new parameters are loaded.
        k = 0;                  // Current index.
    } // -----------------------------------------------------------------------------

    //-- Basic utilities ----------------------------------------------------
    static int round(double x) {
        //  For rounding.
        return (int) Math.floor(x + 0.5);
    }

    public static void writeLn(String s) {
        //  Write string with newline.
        System.out.println(s); /* Write to standard output stream. */
    }

    public static void write(String s) {
// Write string without newline.
        System.out.print(s); // Write to standard output stream.
    }

    //---------------------------------------------------------------------------
    public static void draw(int width, int height, Graphics g) {
        // Draw external figure.
        int cx = round(width / 2.0);  // Center of the drawing.
        int cy = round(height / 2.0);
        int side = width;  // Scaling for drawing - find the smaller side.
        if (height < width) {
            side = height;
        }

        // The figure extends to whichever is larger: the moving radius r1 or the distance |ll|.
        double rM = r1;  // Scaling for drawing  -
        if (abs(ll) > r1) {   // radius of curve (or distance).
            rM = abs(ll);
        }
        // Scale so the outermost reach r0+r1+rM fits in half the smaller side, leaving a 15 pixel
        // margin per edge; for side 480 and r0=2, r1=1, ll=2 this gives 0.5*450/5 = 45 pixels per
        // unit. If all three values are 0 the division gives infinity.
        double sk = 0.5 * (side - 30) / (r0 + r1 + rM);

        // Background and coordinate axes...
        g.setColor(bkColor);
        g.fillRect(0, 0, width, height);
        g.setColor(drColor);
        if (bAxes) {
            g.drawLine(cx, 0, cx, height);
            g.drawLine(0, cy, width, cy);
        }

        // Base curve...
        if (bBCrv) {
            g.drawOval(cx - round(sk * r0), cy - round(sk * r0), round(2 * sk * r0), round(2 * sk * r0));
        }

        // Curve written by the point of interest.
        // Switch color.
        if (bDCrv) {
            g.setColor(ccColor);
            int x, y, xo, yo;
            x = round(sk * ppx[0]);  // Initial points.
            y = round(sk * ppy[0]);
            // Draws only the part already traversed, points 0 to k, so the curve grows as k
            // advances.
            for (int j = 1; j <= k; j++) {  // .... draw
                xo = x;
                yo = y;                           // previous points
                x = round(sk * ppx[j]);
                y = round(sk * ppy[j]);   // with segments.
                g.drawLine(cx + xo, cy - yo, cx + x, cy - y);
            }
            // A dot marks the current writing point; x and y hold point k here, or point 0 when k
            // is 0.
            g.fillOval(cx + x - 3, cy - y - 3, 6, 6);

            g.setColor(drColor); // Switch color to default.
        }

        // Moving radius...
        if (bMRad) {
            g.drawLine(cx + round(sk * ccx[k]), cy - round(sk * ccy[k]), cx + round(sk * ppx[k]), cy - round(sk * ppy[k]));
        }

        // Moving curve
        if (bMCrv) {
            // drawOval takes the top-left corner, so y adds r1 before negating, since screen y
            // grows downward.
            g.drawOval(cx + round(sk * (ccx[k] - r1)), cy - round(sk * (ccy[k] + r1)), round(2 * sk * r1), round(2 * sk * r1));
        }
    }// ---------------------------------------------------------------------------

    public static void next() {// Index for next point.
        k++;
        // Wraps around so the animation replays from the start; k stays in 0..n-1, which keeps the
        // array indexing in draw valid.
        if (k == n) {
            k = 0;
        }
    }// -------------------------------------------------------------------------------
}
//------------------------------------------------------------------------------------

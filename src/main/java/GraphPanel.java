import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;

//----------------------------------------------------------------------------------
class GraphPanel extends Panel implements Runnable {

    // Run repeatedly and rhythmically: thread.
    Thread thread = new Thread(this, "Animation");//  Control thread - automatic replay.

    // Objects for double buffer, since the flicker is annoying (Image and Graphics)...
    Image img;
    Graphics grp;

    //-------------------------------------------------------------------------------
    public GraphPanel() {
    }

    /**
     * Skipping the default clear-then-paint avoids flicker; the buffer covers the whole area
     * anyway.
     */
    public void update(Graphics g) {
        //  Override invoking of update() superclass because we paint
        paint(g);                          // every point - it is not necessary to separate.
    }//  -----------------------------------------------------------------------------

    public void run() { // Run thread - controller of automatic replay.

        while (true) {              // Rhythmic repetition forever.
            // repaint only queues a request, so the actual drawing and the call to next() happen
            // on the event thread in paint.
            repaint();                       // Redraw after every discreet motion.
            // (otherwise we don't know when we paint).
            try {
                if (Animation.waiting) {
                    // While paused, a slower poll is enough because the frame does not change.
                    Thread.sleep(200);
                } else {
                    Thread.sleep(10);
                }
            } catch (InterruptedException ie) {
            }
        }
    }//---------------------------------------------------------------------------------

    public void paint(Graphics g) { // Paint in this panel.
        // createImage can return null before the panel is displayed; this code assumes it is
        // already visible.
        if (grp == null) {        // Double buffering - create buffer only once.
            img = createImage(Animation.xMax, Animation.yMax);
            // Large dimensions work in most cases.
            grp = img.getGraphics();
        }

        if (Animation.newData) { // After starting or modifying data.
            // Initializing here, on the painting thread, keeps the point arrays from being rebuilt
            // halfway through a draw.
            Animation.init();       // Do initialization.
            Animation.newData = false;
        }

        // Draw the entire figure.
        Dimension dim = getSize();
        Animation.draw(dim.width, dim.height, grp);

        // Advancing inside paint ties speed to the paint rate, roughly one point per repaint.
        if (!Animation.waiting) {                 // Move point along the curve.
            Animation.next();
        }

        // Blitting the finished image at once prevents partially drawn frames from ever being
        // visible.
        g.drawImage(img, 0, 0, this);

    }// -----------------------------------------------------------------------------

}//-------------------------------------------------------------------------------------------

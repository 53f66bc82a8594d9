/*
 * Turns the panel's input into shared static state in Animation, which the GraphPanel thread reads
 * on its next repaint. START parses the three text fields into R0, R1 and LL and sets
 * Animation.newData, so the next paint calls Animation.init, which reads these values back through
 * the getters. Until START is pressed, the getters return the 1.0 defaults, whatever the fields
 * show. The other buttons only flip display flags or swap colors, so they take effect on the next
 * frame without restarting the curve.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//-----------------------------------------------------------------------------------
class ControlPanel extends Panel implements ActionListener { // Action events.

    /**
     * Animation.init takes the absolute value of R0 and R1 but uses LL with its sign, so a
     * negative distance puts the writing point on the other side of the moving center.
     */
    private double R0 = 1.0; // Radius of base curve.
    private double R1 = 1.0; // Radius of curve moving around it
    private double LL = 1.0; // Distance of the writing point from center of moving curv.

    public double getR0() {
        // Component for initialization of animation.
        return R0;
    }

    public double getR1() {
        return R1;
    }

    public double getLL() {
        return LL;
    }

    // Components of control panel...
    private Button btnBack = new Button("Background");
    private Button btnAxes = new Button("Axes");
    private Button btnBCrv = new Button("Base Curve");
    private Button btnDCrv = new Button("Drawn Curve");
    private Button btnMRad = new Button("Moving Radius");
    private Button btnMCrv = new Button("Moving Curve");
    private Button btnStrt = new Button("START");
    private Button btnWait = new Button("WAITING");

    private Label labR0 = new Label("Radius of basis circle:", Label.CENTER);
    private Label labR1 = new Label("Radius of moving circle:", Label.CENTER);
    private Label labLL = new Label("Distance:", Label.CENTER);

    private TextField txtR0 = new TextField("1.0");
    private TextField txtR1 = new TextField("1.0");
    private TextField txtLL = new TextField("1.0");

    // Constructor of the panel...
    public ControlPanel() {
        setBackground(Animation.bkColor); // Panel color - as background.

        // Twenty rows are reserved, so the fourteen components stay compact at the top without
        // being stretched.
        setLayout(new GridLayout(20, 1, 5, 5));// Add components to panel
        // The single-column grid fills top to bottom, so the order of these add calls sets the
        // order shown on screen.
        add(labR0);                    // (works as collection) ....
        add(txtR0);
        add(labR1);
        add(txtR1);
        add(labLL);
        add(txtLL);

        add(btnStrt);
        btnStrt.addActionListener(this);
        add(btnAxes);
        btnAxes.addActionListener(this);
        add(btnMRad);
        btnMRad.addActionListener(this);
        add(btnDCrv);
        btnDCrv.addActionListener(this);
        add(btnBCrv);
        btnBCrv.addActionListener(this);
        add(btnMCrv);
        btnMCrv.addActionListener(this);
        add(btnBack);
        btnBack.addActionListener(this);
        add(btnWait);
        btnWait.addActionListener(this);
    }

    //------------------------------------------------------------------------------
    public void actionPerformed(ActionEvent e) {
        // The source is compared by identity with each button field, and each if is tested on its
        // own.
        Object source = e.getSource();       // Which button was pressed
        if (source == btnStrt) {
            String number = txtR0.getText().trim();
            // Replacing commas lets input such as "1,5" parse as 1.5. Non-numeric text makes
            // Double.parseDouble throw NumberFormatException. Any fields parsed before it keep
            // their new values, and newData stays unset.
            number = number.replace(',', '.');
            R0 = Double.parseDouble(number);

            number = txtR1.getText().trim();
            number = number.replace(',', '.');
            R1 = Double.parseDouble(number);

            number = txtLL.getText().trim();
            number = number.replace(',', '.');
            LL = Double.parseDouble(number);

            // Clearing waiting restarts motion even if the animation was paused. Resetting the
            // label keeps the pause button in step with the flag.
            Animation.newData = true;
            Animation.waiting = false;
            btnWait.setLabel("WAITING");
        }
        if (source == btnWait) {
            // While waiting is true, GraphPanel.paint skips Animation.next, so the point stays
            // still. The thread also repaints every 200 ms instead of every 10 ms.
            Animation.waiting = !Animation.waiting;
            if (Animation.waiting) {
                btnWait.setLabel("CONTINUE");
            } else {
                btnWait.setLabel("WAITING");
            }
        }
        // Animation.draw checks these flags on every frame.
        if (source == btnAxes) {
            Animation.bAxes = !Animation.bAxes;
        }
        if (source == btnBCrv) {
            Animation.bBCrv = !Animation.bBCrv;
        }
        if (source == btnDCrv) {
            Animation.bDCrv = !Animation.bDCrv;
        }
        if (source == btnMRad) {
            Animation.bMRad = !Animation.bMRad;
        }
        if (source == btnMCrv) {
            Animation.bMCrv = !Animation.bMCrv;
        }
        if (source == btnBack) { // Swap background and drawing colors.
            // The panel's own background was set only in the constructor, so it keeps its first
            // color after a swap.
            Color color = Animation.bkColor;
            Animation.bkColor = Animation.drColor;
            Animation.drColor = color;
        }
    }

    //---------------------------------------------------------------------------
    public static void writeLn(String s) {
// Write string with newline.
        System.out.println(s); // Write to standard output stream.
    }

    public static void write(String s) {
//  Write string without newline.
        System.out.print(s); //  Write to standard output stream.
    }
    // ---------------------------------------------------------------------------

}// -------------------------------------------------------------------------------------------

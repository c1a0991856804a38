/*
 * Shows a model run's progress in a small window that runs on its own thread (Global.t2) alongside
 * the model thread (Global.t1). Every half second it posts the model time as a whole percentage of
 * the run time to the event thread. Once t1 has ended, it shows "Run Complete", calls
 * Global.showGraphs and disposes itself. Cancel stops both threads, releases Global's lock and
 * clears the output series, so no results remain.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * The menu builds a new one for every run and passes it to new Thread, so each run gets a window
 * of its own.
 */
public class ERBProgressGui extends JFrame implements Runnable {

    private JButton jButtonCancel;
    private JLabel progressLabel;
    private JLabel windowTitle;

    /**
     * Creates a new form for the Progress of the run
     */
    public ERBProgressGui() {
        initComponents();

        //centres on the screen
        Global.centreScreen(this);
        getContentPane().setBackground(Color.WHITE);
    }

    private void initComponents() {
        progressLabel = new JLabel();
        windowTitle = new JLabel();
        jButtonCancel = new JButton();

        // The window's close box does nothing, so the window goes away only through Cancel or at
        // the end of the run.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("ERB_Model Simulation Progress");
        setResizable(false);

        progressLabel.setFont(new Font("Arial", 1, 36));
        progressLabel.setHorizontalAlignment(SwingConstants.CENTER);
        progressLabel.setText("0%");

        windowTitle.setFont(new Font("Arial", 1, 18));
        windowTitle.setHorizontalAlignment(SwingConstants.CENTER);
        windowTitle.setText("Earth Radiation Budget Simulation Progress");

        jButtonCancel.setFont(new Font("Arial", 0, 12));
        jButtonCancel.setText("Cancel");
        jButtonCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonCancelActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(windowTitle, GroupLayout.DEFAULT_SIZE, 428, Short.MAX_VALUE)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(progressLabel, GroupLayout.DEFAULT_SIZE, 408, Short.MAX_VALUE)
                .addContainerGap())
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap(333, Short.MAX_VALUE)
                .add(jButtonCancel, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(windowTitle, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                .add(35, 35, 35)
                .add(progressLabel, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED, 21, Short.MAX_VALUE)
                .add(jButtonCancel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        pack();
    }

    /** Stops the current simulation run and closes the progress window. */
    private void jButtonCancelActionPerformed(ActionEvent evt) {
        Global.t2.stop(); // first, so that it cannot see the run end and show its graphs
        Global.t1.stop();
        // Releasing the lock lets Run Model start a new run; clearing the series leaves Save
        // Simulation nothing to write.
        Global.setLock(false);
        Global.resetXYSeries();
        Global.resetDerivn1();

        dispose();
    }

    /**
     * Updates the progress while the run goes on, then shows the results
     */
    public void run() {
        // The loop sleeps before each update, so a run that ends within 500 ms never shows a
        // percentage.
        while (Global.t1.isAlive()) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
            }
            // The percentage is read on the event thread and truncated by the int cast; for
            // example, a model time of 2.5 with a run time of 10 gives 25.
            SwingUtilities.invokeLater(() -> progressLabel.setText(Integer.toString((int) (Global.modelSim.getModelTime() * 100 / Global.modelSim.getRunTime())) + "%"));
        }
        // the window and the plots change on the event thread
        SwingUtilities.invokeLater(() -> {
            jButtonCancel.setVisible(false);
            progressLabel.setText("Run Complete");

            // This runs only after t1 has ended, so the graphs receive the completed series.
            Global.showGraphs();

            dispose();
        });
    }

}

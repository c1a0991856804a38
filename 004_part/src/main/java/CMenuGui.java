/*
 * Main menu window of the carbon model, from which each button opens one of the shared option
 * windows, starts a run, saves results or exits. Window buttons call the target's getInstance,
 * centre it with Global.centreScreen and show it. Run, final state and save first check
 * Global.getLock, which the messages treat as a simulation in progress. A run clears the output
 * series and starts two threads, one running CModelRun and one running CProgressGui. Saving writes
 * the Global output series to a tab-separated text file that the user picks, and closing this
 * window ends the program.
 */
import java.awt.Color;
import java.awt.FileDialog;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.io.BufferedWriter;
import java.io.FileWriter;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.jfree.data.xy.XYSeries;

public class CMenuGui extends javax.swing.JFrame {
    /**
     * The shared menu frame, created on the first call to getInstance and returned on every later
     * call.
     */
    private static CMenuGui instance = null;
    /**
     * Background picture painted behind the menu buttons. menuContent reads it on every repaint,
     * so it must be set before the frame is first shown.
     */
    ImageIcon icon;
    /**
     * Window icon image. It must exist before initComponents runs, because initComponents passes
     * it to setIconImage.
     */
    Image favicon;

    /** Creates new form CMenuGui */
    public CMenuGui() {
        // The favicon is loaded before initComponents because setIconImage there reads the field.
        // The background icon can wait until afterwards, because menuContent only reads it when it
        // paints, once the frame is shown. Both names resolve from the class path root.
        ClassLoader cl = this.getClass().getClassLoader();
        ImageIcon favIcon = new ImageIcon(cl.getResource("images/fav.png"));
        favicon = favIcon.getImage();
        initComponents();
        icon = new ImageIcon(cl.getResource("images/back.PNG"));
        // Keeping menuContent non-opaque stops the panel from filling its own background over the
        // painted picture.
        menuContent.setOpaque(false);
        Global.centreScreen(this);
        getContentPane().setBackground(Color.WHITE);
    }

    public static CMenuGui getInstance() {
        if(instance == null) {
            instance = new CMenuGui();
        }
        return instance;
    }

    private void initComponents() {//GEN-BEGIN:initComponents
        // Anonymous panel whose paintComponent first draws the background picture unscaled at the
        // top-left corner and then does the normal painting. Because the panel is not opaque, the
        // superclass call paints no background colour over the picture, and the child buttons are
        // drawn on top afterwards.
        menuContent = new javax.swing.JPanel() {
            protected void paintComponent(Graphics g) {
                g.drawImage(icon.getImage(),0,0,null);
                super.paintComponent(g);
            }
        };
        paramsButton = new javax.swing.JButton();
        simButton = new javax.swing.JButton();
        initCondButton = new javax.swing.JButton();
        descriptionButton = new javax.swing.JButton();
        fossilFuelButton = new javax.swing.JButton();
        runModelButton = new javax.swing.JButton();
        finalStateButton = new javax.swing.JButton();
        saveSimButton = new javax.swing.JButton();
        exitModelButton = new javax.swing.JButton();
        doesDescButton = new javax.swing.JButton();
        notDescButton = new javax.swing.JButton();
        windowTitle = new javax.swing.JLabel();

        // Closing the menu from the title bar ends the whole program, the same as the Exit Model
        // button.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Carbon Model");
        setBackground(new java.awt.Color(255, 255, 255));
        setForeground(Color.white);
        setIconImage(favicon);
        setResizable(false);
        menuContent.setOpaque(false);
        paramsButton.setText("Model Parameters");
        paramsButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                paramsButtonActionPerformed(evt);
            }
        });

        simButton.setText("Set Run Duration and Output Frequency");
        simButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                simButtonActionPerformed(evt);
            }
        });

        initCondButton.setText("Set Initial Conditions");
        initCondButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                initCondButtonActionPerformed(evt);
            }
        });

        descriptionButton.setText("View Model Description");
        descriptionButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                descriptionButtonActionPerformed(evt);
            }
        });

        fossilFuelButton.setText("Add Fossil Fuels");
        fossilFuelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                fossilFuelButtonActionPerformed(evt);
            }
        });

        runModelButton.setText("Run Model");
        runModelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                runModelButtonActionPerformed(evt);
            }
        });

        finalStateButton.setText("Show Final State");
        finalStateButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                finalStateButtonActionPerformed(evt);
            }
        });

        saveSimButton.setText("Save Simulation");
        saveSimButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveSimButtonActionPerformed(evt);
            }
        });

        exitModelButton.setText("Exit Model");
        exitModelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exitModelButtonActionPerformed(evt);
            }
        });

        // The two small buttons share a 10-point plain font and grey text. They open the same two
        // pages as the matching buttons in CDescriptionGui.
        doesDescButton.setFont(new java.awt.Font("Tahoma", 0, 10));
        doesDescButton.setForeground(new java.awt.Color(153, 153, 153));
        doesDescButton.setText("What this model contains");
        doesDescButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                doesDescButtonActionPerformed(evt);
            }
        });

        notDescButton.setFont(new java.awt.Font("Tahoma", 0, 10));
        notDescButton.setForeground(new java.awt.Color(153, 153, 153));
        notDescButton.setText("What it doesn't");
        notDescButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                notDescButtonActionPerformed(evt);
            }
        });

        org.jdesktop.layout.GroupLayout menuContentLayout = new org.jdesktop.layout.GroupLayout(menuContent);
        menuContent.setLayout(menuContentLayout);
        // Horizontally, all nine main buttons share one column: a 176-pixel left gap, a width of
        // at least 344 pixels that may stretch, and a 199-pixel right gap. At its narrowest the
        // row is therefore 176 + 344 + 199 = 719 pixels. The two small buttons split that width as
        // 168, a related gap, and at least 170.
        menuContentLayout.setHorizontalGroup(
            menuContentLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(menuContentLayout.createSequentialGroup()
            .add(176, 176, 176)
            .add(menuContentLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
            .add(org.jdesktop.layout.GroupLayout.LEADING, paramsButton, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 344, Short.MAX_VALUE)
            .add(simButton, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 344, Short.MAX_VALUE)
            .add(org.jdesktop.layout.GroupLayout.LEADING, initCondButton, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 344, Short.MAX_VALUE)
            .add(org.jdesktop.layout.GroupLayout.LEADING, descriptionButton, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 344, Short.MAX_VALUE)
            .add(org.jdesktop.layout.GroupLayout.LEADING, fossilFuelButton, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 344, Short.MAX_VALUE)
            .add(org.jdesktop.layout.GroupLayout.LEADING, runModelButton, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 344, Short.MAX_VALUE)
            .add(org.jdesktop.layout.GroupLayout.LEADING, finalStateButton, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 344, Short.MAX_VALUE)
            .add(org.jdesktop.layout.GroupLayout.LEADING, saveSimButton, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 344, Short.MAX_VALUE)
            .add(org.jdesktop.layout.GroupLayout.LEADING, exitModelButton, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 344, Short.MAX_VALUE)
            .add(org.jdesktop.layout.GroupLayout.LEADING, menuContentLayout.createSequentialGroup()
            .add(doesDescButton, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 168, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(notDescButton, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 170, Short.MAX_VALUE)))
            .add(199, 199, 199))
        );
        // Vertically the buttons run in a different order from the horizontal list: description,
        // initial conditions, run duration, parameters, fossil fuels, run, final state, save and
        // exit. The two small buttons come last, side by side on one baseline.
        menuContentLayout.setVerticalGroup(
            menuContentLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(menuContentLayout.createSequentialGroup()
            .add(descriptionButton)
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(initCondButton)
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(simButton)
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(paramsButton)
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(fossilFuelButton)
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(runModelButton)
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(finalStateButton)
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(saveSimButton)
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(exitModelButton)
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(menuContentLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
            .add(doesDescButton)
            .add(notDescButton)))
        );
        windowTitle.setFont(new java.awt.Font("Arial", 1, 24));
        windowTitle.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        windowTitle.setText("Carbon Model");

        // The title sits 281 pixels from the left edge instead of being centred by the layout, and
        // 5 pixels below the top. The panel under it takes the remaining width.
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
            .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
            .addContainerGap()
            .add(menuContent, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .add(layout.createSequentialGroup()
            .add(281, 281, 281)
            .add(windowTitle)))
            .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
            .add(5, 5, 5)
            .add(windowTitle, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 30, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(menuContent, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .addContainerGap(16, Short.MAX_VALUE))
        );
        // pack fixes the frame size from these preferred sizes before the constructor centres the
        // window.
        pack();
    }//GEN-END:initComponents

    /**
     * Shows the shared description window and centres it again on every click, so a window that
     * was moved or closed earlier reappears in the middle.
     */
    private void descriptionButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_descriptionButtonActionPerformed
        CDescriptionGui descGui = CDescriptionGui.getInstance();
        Global.centreScreen(descGui);
        descGui.setVisible(true);
    }//GEN-LAST:event_descriptionButtonActionPerformed

    /**
     * Same show-and-centre pattern for the shared fossil fuel window.
     */
    private void fossilFuelButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_fossilFuelButtonActionPerformed
        CFossilFuelGui fossilGui = CFossilFuelGui.getInstance();
        Global.centreScreen(fossilGui);
        fossilGui.setVisible(true);
    }//GEN-LAST:event_fossilFuelButtonActionPerformed

    /**
     * Acts only when no run holds the lock, and then calls setupPage on the shared final-state
     * window. The menu does not centre or show that window here; it only calls setupPage.
     */
    private void finalStateButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_finalStateButtonActionPerformed
        if (!Global.getLock()) {
            CFinalStateGui showme = CFinalStateGui.getInstance();
            showme.setupPage();
        } else {
            JOptionPane.showMessageDialog(
                    this,
                    "A simulation is already in progress.");
        }
    }//GEN-LAST:event_finalStateButtonActionPerformed

    /**
     * Actually save the data
     */
    public void savethedata() {
        // The row count comes from the item count of seriesLYSCL, taken before the dialog opens.
        // seriesA and every output series are then read at indices 0 to end-1.
        try {
            int end = Global.seriesLYSCL.getItemCount(); // a stopped run may not have filled every series
            // The save dialog is modal: setVisible(true) blocks until the user picks a file or
            // cancels, after which getFile returns the chosen name or null.
            FileDialog fd = new FileDialog(this, "Save Results", FileDialog.SAVE);
            String filename = "c_data.dat";
            fd.setFile(filename);  // filename suggestion
            fd.setLocation(50, 50);
            fd.setVisible(true);   // Wait for user selection

            String file = fd.getFile();
            // Cancelling returns quietly, with no message shown.
            if (file == null) {
                return; // User cancelled
            }
            String directory = fd.getDirectory();
            String fullPath = directory + file;
            // Passing false makes FileWriter overwrite an existing file instead of appending to
            // it. Try-with-resources closes the writer even when a write throws, and the
            // IOException then reaches the catch below.
            try (BufferedWriter out = new BufferedWriter(new FileWriter(fullPath, false))) {
            out.write("% Carbon Model Results");
            out.newLine();
            // Header lines start with % and are tab separated. The column-name line has Time
            // followed by each output series key in Global.output order, and the units line starts
            // with ky followed by one entry per element of Global.units.
            out.write("% Time\t");
            for (int h = 0; h < Global.output.length; h++) {
                XYSeries series = Global.output[h];
                out.write(series.getKey() + "\t");
            }
            out.newLine();
            String labels = "% ky\t";
            for (int v = 0; v < Global.units.length; v++) {
                labels += Global.units[v] + "\t";
            }
            out.write(labels);
            out.newLine();
            // Each data row is the x value of seriesA at index i, followed by the y value of every
            // output series at the same index, with a tab after each value. For example, three
            // output series and two points give three header lines followed by two rows of four
            // values.
            for (int i = 0; i < end; i++) {
                out.write(Double.toString(Global.seriesA.getX(i).doubleValue()) + "\t");
                for (int j = 0; j < Global.output.length; j++) {
                    XYSeries series = Global.output[j];
                    out.write(Double.toString(series.getY(i).doubleValue()) + "\t");
                }
                out.newLine();
            }
            out.close();
            }

            if (fd.getFile() != null) {
                JOptionPane.showMessageDialog(
                        this,
                        "Save of file " + fd.getFile() + " was successful.");
            } else {
                JOptionPane.showMessageDialog(this, "Save Cancelled.");
            }
        } catch (java.io.IOException e) {
            // Any failure to open or write the file ends here. It is printed to standard output,
            // and the user is told the file may already be open.
            System.out.println("I/O Exception: " + e);
            JOptionPane.showMessageDialog(
                    this,
                    "Saving was unsuccessful"
                    + "\nYou may already have the file open."
                    + "\nPlease close and try again.");
        }
    }

    /**
     * savedata
     * @param security Security flag
     */
    public void savedata(boolean security) {
        //With the security flag set, saving is refused while a simulation runs or before any results exist
        if (security) {
            if (Global.getLock() || Global.modelSim.getN(0) == 0.0) {
                JOptionPane.showMessageDialog(this,
                        "There are either currently no model results to save"
                        + " or the model is currently running.");
            } //Make sure there is something to save
            else {
                savethedata();
            }
        }
        else {
            // With the flag off, neither check is made and savethedata runs directly.
            savethedata();
        }
    }

    /**
     * The menu's save button always passes true, so saving from here goes through both checks.
     */
    private void saveSimButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_saveSimButtonActionPerformed
        savedata(true);
    }//GEN-LAST:event_saveSimButtonActionPerformed

    /**
     * dispose closes the menu, then System.exit(0) ends the JVM, which closes every other window
     * and stops any model threads still running.
     */
    private void exitModelButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_exitModelButtonActionPerformed
        dispose();
        System.exit(0);
    }//GEN-LAST:event_exitModelButtonActionPerformed

    /**
     * Same show-and-centre pattern for the shared initial-conditions window.
     */
    private void initCondButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_initCondButtonActionPerformed
        CInitCondGui condGUI = CInitCondGui.getInstance();
        Global.centreScreen(condGUI);
        condGUI.setVisible(true);
    }//GEN-LAST:event_initCondButtonActionPerformed

    /**
     * Same show-and-centre pattern for the shared parameter window.
     */
    private void paramsButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_paramsButtonActionPerformed
        CParameterGui paramsGUI = CParameterGui.getInstance();
        Global.centreScreen(paramsGUI);
        paramsGUI.setVisible(true);
    }//GEN-LAST:event_paramsButtonActionPerformed

    /**
     * Same show-and-centre pattern for the shared run-duration and output-frequency window.
     */
    private void simButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_simButtonActionPerformed
        CSimulationGui simGui = CSimulationGui.getInstance();
        Global.centreScreen(simGui);
        simGui.setVisible(true);
    }//GEN-LAST:event_simButtonActionPerformed

    private void runModelButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_runModelButtonActionPerformed
        // A run starts only when the lock is free; otherwise the user gets a message and nothing
        // changes.
        if (!Global.getLock()) {
            // The output series are cleared and Global.resetDerivn1 runs before either thread
            // starts, so the new run does not add its results onto the previous run's.
            Global.resetXYSeries(); //resets output
            Global.resetDerivn1();
            // Both threads are stored in Global, the model thread at maximum priority and the
            // progress thread at minimum. Starting them returns at once, so the event thread stays
            // free to repaint and handle clicks during the run.
            Global.t1 = new Thread(new CModelRun()); //runs model
            Global.t2 = new Thread(new CProgressGui()); //displays the progress of model
            Global.t1.setPriority(Thread.MAX_PRIORITY);
            Global.t2.setPriority(Thread.MIN_PRIORITY);
            Global.t1.start();
            Global.t2.start();
        } else {
            JOptionPane.showMessageDialog(
                    this,
                    "A simulation is already in progress.");
        }
    }//GEN-LAST:event_runModelButtonActionPerformed

    /**
     * Opens the same contents page as jButtonContains in CDescriptionGui.
     */
    private void doesDescButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_doesDescButtonActionPerformed

        new BareBonesBrowserLaunch();
        String url = "http://models.example/wiki/index.php?title=Carbon_model_pros";
        BareBonesBrowserLaunch.openURL(url);
    }//GEN-LAST:event_doesDescButtonActionPerformed

    /**
     * Opens the same page as jButtonNotContains in CDescriptionGui.
     */
    private void notDescButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_notDescButtonActionPerformed

        new BareBonesBrowserLaunch();
        String url = "http://models.example/wiki/index.php/Carbon_model_cons";
        BareBonesBrowserLaunch.openURL(url);
    }//GEN-LAST:event_notDescButtonActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton descriptionButton;
    private javax.swing.JButton doesDescButton;
    private javax.swing.JButton exitModelButton;
    private javax.swing.JButton finalStateButton;
    private javax.swing.JButton fossilFuelButton;
    private javax.swing.JButton initCondButton;
    private javax.swing.JPanel menuContent;
    private javax.swing.JButton notDescButton;
    private javax.swing.JButton paramsButton;
    private javax.swing.JButton runModelButton;
    private javax.swing.JButton saveSimButton;
    private javax.swing.JButton simButton;
    private javax.swing.JLabel windowTitle;

    // End of variables declaration//GEN-END:variables

}

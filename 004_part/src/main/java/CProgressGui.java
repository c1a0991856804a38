/*
 * Shows a small window reporting how far the current simulation has got, with buttons to stop it.
 * run() loops every 600 ms, reading model time from Global.modelSim and posting its percentage of
 * the GUI run time to the label through the Swing event thread; once model time reaches the run
 * time it hides the buttons, shows the graphs and disposes the frame. Stop and Debug both call
 * stop() on Global.t1 and Global.t2, clear the lock and zero the run count; Stop also resets the
 * plotted series, while Debug saves data and opens the graphs.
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

public class CProgressGui  extends  JFrame implements Runnable
{
    
    private  JButton jButtonCancel;
    private  JButton jButtonDebug;
    private  JLabel progressLabel;
    private  JLabel windowTitle;
    
    /**
     * Creates a new form for the Progress Bar for run
     */
    public CProgressGui()
    {
        initComponents();
        
        //centres on the screen
        Global.centreScreen(this);
        getContentPane().setBackground(Color.WHITE);
        
        
    }
    
    private void initComponents()
    {
        
        progressLabel = new JLabel();
        windowTitle = new JLabel();
        jButtonDebug = new JButton();
        jButtonCancel = new JButton();
        
        // Closing from the title bar does nothing, so the frame goes away only through Stop, Debug
        // or the end of run().
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("C_Model Simulation Progress");
        setBackground(new Color(204, 204, 255));
        setForeground(Color.blue);
        setName("frame"); // NOI18N
        setResizable(false);
        // Font style 1 is bold; the buttons use style 0, plain.
        progressLabel.setFont(new Font("Arial", 1, 36)); // NOI18N
        progressLabel.setHorizontalAlignment(SwingConstants.CENTER);
        progressLabel.setText("0%");
        progressLabel.setDoubleBuffered(true);
        
        windowTitle.setFont(new Font("Arial", 1, 18)); // NOI18N
        windowTitle.setHorizontalAlignment(SwingConstants.CENTER);
        windowTitle.setText("Carbon Model Simulation Progress");
        
        jButtonDebug.setFont(new Font("Arial", 0, 12)); // NOI18N
        jButtonDebug.setText("Debug");
        jButtonDebug.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jButtonDebugActionPerformed(evt);
            }
        });
        
        jButtonCancel.setFont(new Font("Arial", 0, 12));
        jButtonCancel.setText("Stop");
        jButtonCancel.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jButtonCancelActionPerformed(evt);
            }
        });
        
        // The title spans the full width, the percentage label sits inset beneath it, and the two
        // 85-pixel buttons stack at the trailing edge.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.LEADING).add(windowTitle, GroupLayout.DEFAULT_SIZE, 399, Short.MAX_VALUE).add(layout.createSequentialGroup().add(46, 46, 46).add(progressLabel, GroupLayout.DEFAULT_SIZE, 304, Short.MAX_VALUE).add(49, 49, 49)).add(GroupLayout.TRAILING, layout.createSequentialGroup().addContainerGap().add(layout.createParallelGroup(GroupLayout.LEADING, false).add(GroupLayout.TRAILING, jButtonDebug, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE).add(GroupLayout.TRAILING, jButtonCancel, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)).addContainerGap()));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().add(windowTitle, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE).add(43, 43, 43).add(progressLabel, GroupLayout.PREFERRED_SIZE, 56, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.UNRELATED).add(jButtonCancel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(jButtonDebug, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE).addContainerGap()));
        pack();
    }
    
    /** This method stops the current simulation run and closes the ProgressGui.
     *
     * @param evt The event that caused the method to run
     */
    private void jButtonCancelActionPerformed(ActionEvent evt)
    {
        
        // Besides clearing the lock and run count, this handler resets the XY series and derivn1,
        // discarding the partial results rather than saving them as the Debug handler does.
        Global.t1.stop();
        Global.setLock(false);
        Global.resetXYSeries();
        Global.resetDerivn1();

        Global.setRunCount(0);
        dispose();
        Global.t2.stop();
        
    }
    
    /** This method stops the current simulation, saves the data and shows the graphs
     *
     * @param evt The event that caused the method to run
     */
    private void jButtonDebugActionPerformed(ActionEvent evt)
    {
        Global.t1.stop();
        Global.setLock(false);
        Global.setRunCount(0);
        
        // The frame is hidden and disposed before the data are saved and the graphs shown.
        this.setVisible(false);
        
        dispose();
        Global.t2.stop();
        
        CMenuGui cmenu = CMenuGui.getInstance();
        cmenu.savedata(false);
        
        Global.showGraphs();
        
    }
    
    
    /**
     * Used to update the Progress Bar while the algorithm is running
     * 
     */
 
    public void run()
    {
        
        // runTime is read once from modelGui, so a change to it during the run does not move the
        // target.
        double runTime = Global.modelGui.getRunTime();
        
        
        // The loop ends only when model time reaches runTime; an interrupt during the sleep is
        // ignored and polling resumes.
        while (Global.modelSim.getModelTime() < runTime)
        {
            
            try
            {
                Thread.sleep(600);
                // The label is changed through invokeLater because this loop runs off the event
                // thread; the percentage is truncated, e.g. 37.9 of 100 shows as 37%.
                SwingUtilities.invokeLater(() -> progressLabel.setText(Integer.toString((int)(Global.modelSim.getModelTime()*100/runTime)) + "%"));
            }
            catch (InterruptedException e)
            {
            }
        }
        
        // the window and the plots change on the event thread
        SwingUtilities.invokeLater(() -> {
            jButtonCancel.setVisible(false);
            jButtonDebug.setVisible(false);
            progressLabel.setText("Run Complete");
            Global.showGraphs();
            dispose();
        });
    }
    
}

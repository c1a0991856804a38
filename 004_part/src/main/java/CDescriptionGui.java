/*
 * Builds and shows one fixed-size window describing the carbon model: a bold title, a figure
 * loaded from the class path, a read-only paragraph of wrapped text and a row of four buttons. The
 * constructor lays out the form, whitens the content pane, centres the frame and then loads the
 * figure into its label. getInstance hands out one shared frame, created on first use. Three
 * buttons pass a fixed web address to BareBonesBrowserLaunch.openURL. The Close button disposes
 * the frame, but the shared reference keeps it so it can be shown again.
 */
import java.awt.Color;

import javax.swing.ImageIcon;

/**
 * Carbon Model Description GUI
 */
public class CDescriptionGui extends javax.swing.JFrame {

    /**
     * Holds the one frame that getInstance hands out. It stays set after the window is disposed,
     * so later calls reuse the same frame instead of building a new one.
     */
    private static CDescriptionGui instance = null;

    /** Creates new form CDescriptionGui */
    public CDescriptionGui() {
        // initComponents has to run first: it creates jLabelFigureContainer, which showImage
        // writes to, and it packs the frame so centreScreen works from the final size. The layout
        // pins the figure label to 600 by 412 pixels, so loading the image after packing and
        // centring does not change the window size.
        initComponents();
        getContentPane().setBackground(Color.WHITE);
        Global.centreScreen(this);
        showImage("images/desc.gif");
    }

    /**
     * Creates the frame on the first call and returns that same frame on every later call. Closing
     * only disposes the window, so showing the returned frame again rebuilds its native resources
     * and brings back the same title, text and figure.
     */
    public static CDescriptionGui getInstance()
    {
        if(instance == null)
            instance = new CDescriptionGui();
        return instance;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents()//GEN-BEGIN:initComponents
    {
        windowTitle = new javax.swing.JLabel();
        contentContainer = new javax.swing.JPanel();
        jLabelFigureContainer = new javax.swing.JLabel();
        jTextAreaDescription = new javax.swing.JTextArea();
        jButtonContains = new javax.swing.JButton();
        jButtonNotContains = new javax.swing.JButton();
        jButtonOpenWikiPage = new javax.swing.JButton();
        closeWindow = new javax.swing.JButton();

        // Closing from the title bar disposes the frame without ending the program, the same as
        // the Close button.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("C_Model Description");
        setBackground(new java.awt.Color(255, 255, 255));
        setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        setResizable(false);
        // Style 1 is Font.BOLD; the buttons below use 0, which is Font.PLAIN.
        windowTitle.setFont(new java.awt.Font("Arial", 1, 18));
        windowTitle.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        windowTitle.setText("Carbon Model Description");

        contentContainer.setBackground(new java.awt.Color(255, 255, 255));
        jLabelFigureContainer.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

        // Ten rows of twenty columns only set a preferred size, and the layout below overrides it
        // with a fixed 676 by 103 box. Word wrapping keeps the paragraph inside that width, and
        // with editing off the user can read and select the text but not change it.
        jTextAreaDescription.setColumns(20);
        jTextAreaDescription.setEditable(false);
        jTextAreaDescription.setLineWrap(true);
        jTextAreaDescription.setRows(10);
        jTextAreaDescription.setWrapStyleWord(true);
        jTextAreaDescription.setAutoscrolls(false);
        // A titled border with no title text draws a one-pixel black line with rounded corners
        // around the paragraph.
        jTextAreaDescription.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 1, true)));
        jTextAreaDescription.setText("This simple model represents the key flows of the ocean's carbon cycle, including fluxes of organic carbon and of CaCO3. The ocean is represented by a one-dimensional, three box model. The three boxes resolve the ocean vertically into a surface layer (of thickness 100m), a middle layer (between 100 and 500m) and a deep layer (between 500m and 3730m). Vertical mixing between layers and input/output fluxes of carbon, alkalinity and phosphorus are parameterized, as is ocean-atmosphere CO2 exchange. There is no detailed representation of the carbon in terrestrial vegetation or soils in this model.");

        org.jdesktop.layout.GroupLayout contentContainerLayout = new org.jdesktop.layout.GroupLayout(contentContainer);
        contentContainer.setLayout(contentContainerLayout);
        // Width works out as follows: the figure row is a 47-pixel gap plus the 600-pixel label,
        // 647 in all, while the text row is a container gap plus the 676-pixel area. The text area
        // therefore sets the panel's width, and both pieces are held at their preferred size, so
        // neither stretches.
        contentContainerLayout.setHorizontalGroup(
            contentContainerLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(contentContainerLayout.createSequentialGroup()
            .add(contentContainerLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(contentContainerLayout.createSequentialGroup()
            .add(47, 47, 47)
            .add(jLabelFigureContainer, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 600, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
            .add(org.jdesktop.layout.GroupLayout.TRAILING, contentContainerLayout.createSequentialGroup()
            .addContainerGap()
            .add(jTextAreaDescription, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 676, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
            .addContainerGap())
        );
        // Height stacks the 412-pixel figure, a related gap, the 103-pixel text area and a closing
        // container gap from top to bottom.
        contentContainerLayout.setVerticalGroup(
            contentContainerLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(contentContainerLayout.createSequentialGroup()
            .add(jLabelFigureContainer, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 412, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(jTextAreaDescription, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 103, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .addContainerGap())
        );
        // The two description buttons get grey text (153,153,153), while the online-description
        // and Close buttons keep the default colour.
        jButtonContains.setFont(new java.awt.Font("Arial", 0, 12));
        jButtonContains.setForeground(new java.awt.Color(153, 153, 153));
        jButtonContains.setText("What this model contains");
        jButtonContains.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonContainsActionPerformed(evt);
            }
        });

        jButtonNotContains.setFont(new java.awt.Font("Arial", 0, 12));
        jButtonNotContains.setForeground(new java.awt.Color(153, 153, 153));
        jButtonNotContains.setText("What it doesn't");
        jButtonNotContains.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonNotContainsActionPerformed(evt);
            }
        });

        jButtonOpenWikiPage.setFont(new java.awt.Font("Arial", 0, 12));
        jButtonOpenWikiPage.setText("detailed model description online");
        jButtonOpenWikiPage.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonOpenWikiPageActionPerformed(evt);
            }
        });

        closeWindow.setFont(new java.awt.Font("Arial", 0, 12));
        closeWindow.setText("Close");
        closeWindow.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                closeWindowActionPerformed(evt);
            }
        });

        // The outer layout places the title, then the content panel, then the four buttons in one
        // row aligned to the right edge and sharing a text baseline. The title may grow beyond its
        // 696-pixel preference, but the frame is not resizable, so pack settles every size.
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
            .addContainerGap()
            .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(contentContainer, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .add(windowTitle, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 696, Short.MAX_VALUE)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
            .add(jButtonContains)
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(jButtonNotContains)
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(jButtonOpenWikiPage)
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(closeWindow, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 80, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
            .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
            .addContainerGap()
            .add(windowTitle, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 30, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(contentContainer, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
            .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
            .add(closeWindow)
            .add(jButtonOpenWikiPage, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 23, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .add(jButtonNotContains)
            .add(jButtonContains))
            .addContainerGap())
        );
        // pack sizes the frame from the preferred sizes set above, and the constructor relies on
        // this before it centres the window.
        pack();
    }//GEN-END:initComponents

    /**
     * Hands the fixed address of the page on what the model contains to
     * BareBonesBrowserLaunch.openURL. The menu's doesDescButton uses the same address.
     */
    private void jButtonContainsActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButtonContainsActionPerformed
    {
        new BareBonesBrowserLaunch();
        String url = "http://models.example/wiki/index.php?title=Carbon_model_pros";
        BareBonesBrowserLaunch.openURL(url);
    }//GEN-LAST:event_jButtonContainsActionPerformed

    /**
     * Same pattern as the button above, but for the page on what the model leaves out. It matches
     * the menu's notDescButton.
     */
    private void jButtonNotContainsActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButtonNotContainsActionPerformed
    {
        new BareBonesBrowserLaunch();
        String url = "http://models.example/wiki/index.php/Carbon_model_cons";
        BareBonesBrowserLaunch.openURL(url);
    }//GEN-LAST:event_jButtonNotContainsActionPerformed

    /**
     * Opens the page with the detailed model description, again through the static
     * BareBonesBrowserLaunch.openURL.
     */
    private void jButtonOpenWikiPageActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButtonOpenWikiPageActionPerformed
    {
        new BareBonesBrowserLaunch();
        String url = "http://models.example/wiki/index.php/Carbon_model";
        BareBonesBrowserLaunch.openURL(url);
    }//GEN-LAST:event_jButtonOpenWikiPageActionPerformed

    /**
     * dispose releases the window but leaves the instance field set, so getInstance can reopen the
     * same frame later.
     */
    private void closeWindowActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_closeWindowActionPerformed
    {
        dispose();
    }//GEN-LAST:event_closeWindowActionPerformed

    /**
     * The class loader resolves imageName from the root of the class path, not from this class's
     * package, so a name such as images/desc.gif needs no leading slash. The new icon replaces
     * whatever the figure label showed before.
     */
    public void showImage(String imageName) {
        ClassLoader cl = this.getClass().getClassLoader();
        ImageIcon icon = new ImageIcon(cl.getResource(imageName));
        jLabelFigureContainer.setIcon(icon);
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton closeWindow;
    private javax.swing.JPanel contentContainer;
    private javax.swing.JButton jButtonContains;
    private javax.swing.JButton jButtonNotContains;
    private javax.swing.JButton jButtonOpenWikiPage;
    private javax.swing.JLabel jLabelFigureContainer;
    private javax.swing.JTextArea jTextAreaDescription;
    private javax.swing.JLabel windowTitle;
    // End of variables declaration//GEN-END:variables
}

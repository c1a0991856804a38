/*
 * Builds a fixed-size window that shows a diagram image above a scrolling, word-wrapped text area
 * holding a long model description, with three buttons below that each open a fixed web page. The
 * constructor first builds every widget in initComponents, then passes the frame to
 * Global.centreScreen, loads the image from the classpath into the top label and fills the text
 * area. getInstance hands out one shared frame, created on its first call. Each button handler
 * creates a BareBonesBrowserLaunch and calls openURL with its own page address.
 */
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class NPDescriptionGui extends JFrame
{

	/**
	 * Set lazily by getInstance on its first call and never cleared, so later calls return the
	 * same frame, even after it has been closed and disposed.
	 */
	private static NPDescriptionGui instance;
	
	/**
	 * Creates Nitrogen-Phosphorus Model detailed description gui
	 */
	public NPDescriptionGui()
	{
		// Must run first: showImage and setText use jLabel1 and jTextArea1, which stay null until
		// initComponents creates them. Its final pack() also fixes the frame size before
		// centreScreen is called.
		initComponents();
  		Global.centreScreen(this);
  		// The path is resolved by the class loader, so it is relative to the classpath root and
  		// takes no leading slash.
  		showImage("images/npdesc.JPG");
  		final String description = "This model represents the key flows of the ocean\'s biogeochemical cycle of phosphate. The ocean is represented by a standard one-dimensional, two box model. The two boxes resolve the ocean vertically into a surface layer (0 to 500m) and a deep layer (500 to 3720 m). A constant amount of mixing between these two layers is parameterised to represent ocean overturning, upwelling and diffusion. Nutrient concentrations are modelled in both ocean layers. Biology is represented here by two algal groups, which are modelled in both ocean layers. Both nutrients are added to the ocean via riverine input (nitrate additionally by atmospheric deposition), and removed via the sedimentation of biogenic material. A small quantity of biogenic nitrogen is denitrified from both layers. Biology is represented here by two algal groups, which are modelled in the surface layer only. One group, the nitrogen fixers, requires only phosphate from the ocean waters, and fixes nitrogen from dissolved dinitrogen gas(N2). The other algae require both nitrate and phosphate from ocean waters. Since nitrogen fixation is an energetic process the nitrogen fixers are slightly disadvantaged, and this is reflected in the model by a slightly lower maximum growth rate. Nutrient uptake by both groups is modelled in a standard Michaelis-Menten fashion, and nutrients are uptaken/fixed in a constant Redfield ration (N : P = 16). Mortality of the algae produced sinking biogenic material which is remineralised down the water column, with fixed fractions remineralised within each box. A small fraction of this material reaches the seafloor and permanently sediments out of the model.";
  		// Set once at construction; the area's line and word wrapping fit the text to the scroll
  		// pane's fixed width.
  		jTextArea1.setText(description);
	}
	
	public static NPDescriptionGui getInstance()
	{
        	// The check is not synchronized, so only calls from a single thread are sure to share
        	// one frame.
        	if(instance == null)
		{
			instance = new NPDescriptionGui();
		}
		return instance;
	}


    private void initComponents() {//GEN-BEGIN:initComponents
        jLabel3 = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTextArea1 = new javax.swing.JTextArea();
        jButtonContains2 = new javax.swing.JButton();
        jButtonNotContains = new javax.swing.JButton();
        jButtonOpenWikiPage = new javax.swing.JButton();

        // Closing disposes the frame instead of exiting the application, so getInstance can still
        // hand back the same frame afterwards.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("NP _Model Description");
        setResizable(false);
        // Style 1 is Font.BOLD; the plain text elsewhere uses style 0, Font.PLAIN.
        jLabel3.setFont(new java.awt.Font("Arial", 1, 18));
        jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel3.setText("Nitrogen - Phosphorus Model Description");

        // Has no text; showImage later gives it the diagram as an icon.
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

        // With horizontal scrolling off, long lines must wrap to stay visible, which the line-wrap
        // settings on the text area below provide.
        jScrollPane1.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPane1.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        // Takes the look-and-feel's button background so the read-only-looking text blends into
        // the window rather than showing a white field.
        jTextArea1.setBackground(UIManager.getDefaults().getColor("Button.background"));
        jTextArea1.setColumns(20);
        jTextArea1.setFont(new java.awt.Font("Arial", 0, 12));
        jTextArea1.setLineWrap(true);
        // Rows and columns only suggest a preferred size; the panel layout below pins the scroll
        // pane to 466 by 117 pixels.
        jTextArea1.setRows(10);
        jTextArea1.setWrapStyleWord(true);
        jTextArea1.setAutoscrolls(false);
        jTextArea1.setBorder(null);
        jScrollPane1.setViewportView(jTextArea1);

        org.jdesktop.layout.GroupLayout jPanel1Layout = new org.jdesktop.layout.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // The scroll pane keeps its fixed 466-pixel width between container gaps, while the image
        // label spans the panel, starting at 486 and able to grow.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .add(jScrollPane1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 466, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .add(org.jdesktop.layout.GroupLayout.TRAILING, jLabel1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 486, Short.MAX_VALUE)
        );
        // The image label sits on top with a default height of 308 that may grow, followed by the
        // fixed 117-pixel scroll pane.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, jPanel1Layout.createSequentialGroup()
                .add(jLabel1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 308, Short.MAX_VALUE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jScrollPane1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 117, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
        );
        jButtonContains2.setFont(new java.awt.Font("Arial", 0, 12));
        // These two buttons get a grey foreground, unlike the third, which keeps the default
        // colour.
        jButtonContains2.setForeground(new java.awt.Color(153, 153, 153));
        jButtonContains2.setText("What this model contains");
        jButtonContains2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonContains2ActionPerformed(evt);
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

        // The content pane stacks the title, then the image panel indented by 10 pixels, then the
        // three buttons in a right-aligned row.
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jLabel3, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 511, Short.MAX_VALUE)
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
                        .add(jButtonContains2)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(jButtonNotContains)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(jButtonOpenWikiPage))
                    .add(layout.createSequentialGroup()
                        .add(10, 10, 10)
                        .add(jPanel1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // The flexible gap above the button row takes up any spare height, keeping the buttons at
        // the bottom; the row is aligned on its text baseline at 23 pixels high.
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(jLabel3, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 30, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jPanel1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(jButtonOpenWikiPage, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 23, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jButtonNotContains, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 23, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jButtonContains2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 23, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        // Sizes the frame to its layout's preferred sizes; since setResizable(false) was called,
        // the user cannot change this size afterwards.
        pack();
    }//GEN-END:initComponents

    /**
     * The event argument is not read; each click builds a new launcher and opens the page on the
     * model's strengths.
     */
    private void jButtonContains2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonContains2ActionPerformed

	    BareBonesBrowserLaunch bbb = new BareBonesBrowserLaunch();
	    bbb.openURL("http://wiki.example/index.php/Nitrogen-phosphorus_model_pros");

    }//GEN-LAST:event_jButtonContains2ActionPerformed

    /**
     * Same pattern as the handler above, but it opens the page on the model's limits.
     */
    private void jButtonNotContainsActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonNotContainsActionPerformed

	    BareBonesBrowserLaunch bbb = new BareBonesBrowserLaunch();
	    bbb.openURL("http://wiki.example/index.php/Nitrogen-phosphorus_model_cons");

    }//GEN-LAST:event_jButtonNotContainsActionPerformed

    /**
     * Opens the general model page with a fresh launcher on each click.
     */
    private void jButtonOpenWikiPageActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonOpenWikiPageActionPerformed

	    BareBonesBrowserLaunch bbb = new BareBonesBrowserLaunch();
	    bbb.openURL("http://wiki.example/index.php/Nitrogen-phosphorus_model");

    }//GEN-LAST:event_jButtonOpenWikiPageActionPerformed
  
    /**
     * Replaces whatever icon the top label held. ClassLoader.getResource returns null when no
     * resource matches the name.
     */
    public void showImage(String imageName)
    {
	    ClassLoader cl = this.getClass().getClassLoader();
	    // The icon is built from the resource URL, and the label is sized to it by the layout.
	    ImageIcon icon = new ImageIcon(cl.getResource(imageName));
	    jLabel1.setIcon(icon);
    }
   
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButtonContains2;
    /**
     * Grey-text button that opens the page on what the model leaves out.
     */
    private javax.swing.JButton jButtonNotContains;
    private javax.swing.JButton jButtonOpenWikiPage;
    /**
     * Holds the diagram icon set by showImage; it has no text of its own.
     */
    private javax.swing.JLabel jLabel1;
    /**
     * Bold title label across the top of the window.
     */
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    /**
     * Holds the description set by the constructor; it is wrapped inside jScrollPane1.
     */
    private javax.swing.JTextArea jTextArea1;
    // End of variables declaration//GEN-END:variables
}

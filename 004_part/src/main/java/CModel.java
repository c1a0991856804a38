/**
 * Carbon Model
 */

public class CModel {

    /** Creates a new instance of CModel */
    public CModel() {
    }

    /**
     * @param arg the command line arguments
     */
    public static void main(String[] arg) {
        CMenuGui cmenu = CMenuGui.getInstance();
        cmenu.setVisible(true);
    }

}

/**
 * Earth Radiation Budget Model
 */

public class ERBModel {

    /**
     * @param arg the command line arguments
     */
    public static void main(String[] arg) {
        ERBMenuGui menu = ERBMenuGui.getInstance();
        menu.setVisible(true);
    }

}

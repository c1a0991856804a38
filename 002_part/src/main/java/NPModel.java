/**
 * Entry point that obtains the menu window's shared instance and shows it.
 */
public class NPModel {
    public static void main(final String[] arg) {
        final NPMenuGui npmenu = NPMenuGui.getInstance();
        npmenu.setVisible(true);
    }
}

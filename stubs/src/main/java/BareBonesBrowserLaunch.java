// Stand-in for the public-domain BareBonesBrowserLaunch utility, which no package registry serves:
// it hands a web address to the desktop's browser, or to the system's opener, and says so when neither can.

import java.awt.Desktop;
import java.net.URI;
import javax.swing.JOptionPane;

public class BareBonesBrowserLaunch {

    public static void openURL(String url) {
        try {
            if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
                Desktop.getDesktop().browse(new URI(url));
                return;
            }
            if (new ProcessBuilder("xdg-open", url).start().waitFor() == 0) {
                return;
            }
        } catch (Exception e) {
            // falls through to the message below
        }
        JOptionPane.showMessageDialog(null, "Could not open a web browser for\n" + url,
                "Web browser", JOptionPane.ERROR_MESSAGE);
    }
}

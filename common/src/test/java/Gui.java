// Test helper for the programs' GUI tests: finds showing windows and components by their text,
// clicks them as a user would (on the event thread, without waiting), and answers message dialogs.

import java.awt.Component;
import java.awt.Container;
import java.awt.FileDialog;
import java.awt.Window;
import java.io.File;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

public class Gui {

    /**
     * Milliseconds.
     */
    public static final long TIMEOUT = 20000;

    /** Waits until cond holds, failing after seconds. */
    public static void waitFor(String what, double seconds, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        // The condition reads Swing state, so it is evaluated on the event thread.
        while (!onEdt(cond)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            sleep(50);
        }
    }

    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    static boolean onEdt(BooleanSupplier cond) {
        boolean[] r = new boolean[1];
        // A lambda cannot assign a local variable, so a one-element array carries the result out.
        run(() -> r[0] = cond.getAsBoolean());
        return r[0];
    }

    /** Runs r on the event thread and waits for it. */
    public static void run(Runnable r) {
        try {
            // invokeAndWait throws an Error when called from the event thread, so the code runs
            // directly there.
            if (SwingUtilities.isEventDispatchThread()) {
                r.run();
            } else {
                SwingUtilities.invokeAndWait(r);
            }
        } catch (Exception e) {
            // A failure inside r, or an interruption, reaches the caller as an unchecked
            // exception.
            throw new RuntimeException(e);
        }
    }

    /** The showing window whose title is title (a JFrame or JDialog), waiting for it. */
    public static Window window(String title) {
        Window[] found = new Window[1];
        waitFor("window " + title, TIMEOUT / 1000.0, () -> (found[0] = findWindow(title)) != null);
        return found[0];
    }

    public static Window findWindow(String title) {
        for (Window w : Window.getWindows()) {
            // Windows other than JFrame and JDialog get a null title, so they never match.
            String t = w instanceof JFrame ? ((JFrame) w).getTitle() : w instanceof JDialog ? ((JDialog) w).getTitle() : null;
            if (w.isShowing() && title.equals(t)) {
                return w;
            }
        }
        return null;
    }

    /** All showing components of type c below root (every showing window when root is null). */
    public static <T extends Component> List<T> all(Container root, Class<T> c) {
        List<T> out = new ArrayList<>();
        if (root == null) {
            for (Window w : Window.getWindows()) {
                if (w.isShowing()) {
                    collect(w, c, out);
                }
            }
        } else {
            collect(root, c, out);
        }
        return out;
    }

    private static <T extends Component> void collect(Component comp, Class<T> c, List<T> out) {
        // Only showing components count, so the contents of hidden tabs and closed windows are
        // left out.
        if (c.isInstance(comp) && comp.isShowing()) {
            out.add(c.cast(comp));
        }
        if (comp instanceof Container) {
            for (Component child : ((Container) comp).getComponents()) {
                collect(child, c, out);
            }
        }
        // A menu's items are not its children as a Container, so they are reached through
        // getMenuComponents.
        if (comp instanceof javax.swing.JMenu) {
            for (Component child : ((javax.swing.JMenu) comp).getMenuComponents()) {
                collect(child, c, out);
            }
        }
    }

    /** The button (or menu item, check box, radio button) below root whose text is text, waiting for it. */
    public static AbstractButton button(Container root, String text) {
        AbstractButton[] found = new AbstractButton[1];
        waitFor("button " + text, TIMEOUT / 1000.0, () -> {
            for (AbstractButton b : all(root, AbstractButton.class)) {
                if (text.equals(b.getText())) {
                    found[0] = b;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Clicks the button as a user does: on the event thread, returning before any dialog it opens closes. */
    public static void click(Container root, String text) {
        AbstractButton b = button(root, text);
        // invokeLater keeps a modal dialog opened by the click from blocking the test thread. The
        // sleep only gives the click time to start and does not wait for it to finish.
        SwingUtilities.invokeLater(b::doClick);
        sleep(100);
    }

    /** Clicks the button below root and returns the window titled title that it opens. */
    public static Window open(Container root, String button, String title) {
        click(root, button);
        return window(title);
    }

    /** Waits for the program's file dialog, chooses the file f in it and returns the name the dialog offered. */
    public static String saveAs(File f) {
        FileDialog[] fd = new FileDialog[1];
        waitFor("a file dialog", TIMEOUT / 1000.0, () -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof FileDialog && w.isShowing()) {
                    fd[0] = (FileDialog) w;
                    return true;
                }
            }
            return false;
        });
        String[] offered = new String[1];
        run(() -> {
            // The offered name is read before setFile replaces it.
            offered[0] = fd[0].getFile();
            fd[0].setDirectory(f.getAbsoluteFile().getParent() + File.separator);
            fd[0].setFile(f.getName());
            // Hiding the dialog ends its show, and the program then reads the directory and file
            // set here.
            fd[0].setVisible(false);
        });
        return offered[0];
    }

    /** Sets the text of the field on the event thread. */
    public static void type(JTextComponent field, String text) {
        run(() -> field.setText(text));
    }

    /** The text fields below root, in the order the window lays them out (top to bottom, left to right). */
    public static List<JTextComponent> fields(Container root) {
        List<JTextComponent> out = new ArrayList<>();
        run(() -> {
            out.addAll(all(root, JTextComponent.class));
            // getLocationOnScreen needs showing components on the event thread, and all() returns
            // only showing ones.
            out.sort((a, b) -> a.getLocationOnScreen().y != b.getLocationOnScreen().y
                    ? a.getLocationOnScreen().y - b.getLocationOnScreen().y
                    : a.getLocationOnScreen().x - b.getLocationOnScreen().x);
        });
        return out;
    }

    /** Waits for a showing message dialog, presses its first button (OK, Yes) and returns its message. */
    public static String answerDialog() {
        return answerDialog(0);
    }

    /** Waits for a showing message dialog, presses its option'th button and returns its message. */
    public static String answerDialog(int option) {
        JOptionPane[] pane = new JOptionPane[1];
        waitFor("a message dialog", TIMEOUT / 1000.0, () -> {
            List<JOptionPane> panes = all(null, JOptionPane.class);
            return !panes.isEmpty() && (pane[0] = panes.get(0)) != null;
        });
        String[] message = new String[1];
        run(() -> {
            Object m = pane[0].getMessage();
            message[0] = m instanceof Component ? text((Component) m) : String.valueOf(m);
        });
        // The option index follows the order of the buttons in the component tree.
        List<AbstractButton> buttons = all(pane[0], AbstractButton.class);
        AbstractButton b = buttons.get(option);
        SwingUtilities.invokeLater(b::doClick);
        // The test waits for the dialog to close so that the next answerDialog cannot find the
        // same pane again.
        waitFor("the dialog to close", TIMEOUT / 1000.0, () -> !pane[0].isShowing());
        return message[0];
    }

    /** The texts of the labels below comp, joined by new lines. */
    public static String text(Component comp) {
        StringBuilder sb = new StringBuilder();
        if (comp instanceof Container) {
            for (JLabel l : all((Container) comp, JLabel.class)) {
                sb.append(l.getText()).append('\n');
            }
        }
        return sb.toString();
    }

    /** Makes System.exit on the event thread (the programs' Exit) throw SecurityException instead of ending the test's JVM. */
    @SuppressWarnings("removal")
    public static void trapExit() {
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                // Only an exit called on the event thread is refused. Exits from other threads,
                // such as the test runner's, still end the JVM.
                if (SwingUtilities.isEventDispatchThread()) {
                    throw new SecurityException("exit " + status);
                }
            }

            // All other permissions are allowed, so the manager restricts nothing but the exit.
            @Override
            public void checkPermission(Permission perm) {
            }
        });
    }
}

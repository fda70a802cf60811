package jalralio.sutil;

import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;

/**
 * Utilerías de diálogos.
 */
public class Dialogo {

    /**
     * Escape cierra el diálogo, tenga el foco el componente que sea.
     */
    public static void addEscapeListener(final JDialog dialog) {
        dialog.getRootPane().registerKeyboardAction(e -> dialog.dispose(),
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
    }
}

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Die Jobs laufen im Arbeitsverzeichnis target/ (siehe pom.xml)
public class MiddlewareTest {
	static final List<String> meldungen = Collections.synchronizedList(new ArrayList<String>());
	Middleware middleware = new Middleware();
	JTextArea editor = new JTextArea();

	//--------------------------------------------------------------------------
	// Jede Meldung (JOptionPane), die ein Job öffnet, wird gemerkt und mit OK geschlossen
	@BeforeAll
	static void meldungenSchliessen() {
		Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
			if (e.getID() == WindowEvent.WINDOW_OPENED && e.getSource() instanceof JDialog dialog
					&& dialog.getContentPane().getComponent(0) instanceof JOptionPane pane) {
				meldungen.add(dialog.getTitle() + ": " + pane.getMessage());
				SwingUtilities.invokeLater(() -> pane.setValue(JOptionPane.OK_OPTION));
			}
		}, AWTEvent.WINDOW_EVENT_MASK);
	}

	@BeforeEach
	void dateienLoeschen() {
		for (File f : new File(".").listFiles())
			if (f.getName().startsWith("Aufgabe05"))
				f.delete();
		meldungen.clear();
	}

	//--------------------------------------------------------------------------
	// drei Dateien mit je 20 Bestellungen
	void pruefeBstDateien() throws Exception {
		for (String name : List.of("Aufgabe05_001.bst", "Aufgabe05_002.bst", "Aufgabe05_003.bst")) {
			List<Bestellung> liste = BestellungTest.lesen(name);
			assertEquals(20, liste.size(), name);
			for (Bestellung best : liste)
				assertTrue(best.getArtikel().matches("Artikel_\\d{5}"), best.getArtikel());
		}
		assertEquals(List.of("Habe fertig: Die Dateien wurde erzeugt"), meldungen);
	}

	@Test
	void create1SchreibtDieDateienNacheinander() throws Exception {
		middleware.Create1_Files(editor, 60, 3);
		pruefeBstDateien();
		assertTrue(editor.getText().matches("\nCreate1: Buffered Zeit: \\d+  ms"), editor.getText());
	}

	@Test
	void createNSchreibtDieDateienMitThreads() throws Exception {
		middleware.CreateN_Files(editor, 60, 3);
		pruefeBstDateien();
		assertTrue(editor.getText().matches("\nCreateN Thread: Buffered Zeit: \\d+  ms"), editor.getText());
	}
}

/*
 * Runs Middleware's file jobs end to end in the working directory: creating three .bst files
 * sequentially and with threads, mining them for a search word into .dm files, and merging them
 * into one sorted .merge file. A global AWT listener records each option-pane dialog into
 * meldungen and answers it, so jobs that show messages do not block the test thread. Before each
 * test all Aufgabe05 files are deleted and messages cleared, so every test starts with no files.
 * Results are checked by reading files back with the BestellungTest helpers and by matching the
 * timing text the jobs put in the editor.
 */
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
import javax.swing.Timer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Die Jobs laufen im Arbeitsverzeichnis target/ (siehe pom.xml)
public class MiddlewareTest {
	/**
	 * Synchronized because the listener adds from the event dispatch thread while the test thread
	 * reads and clears.
	 */
	static final List<String> meldungen = Collections.synchronizedList(new ArrayList<String>());
	Middleware middleware = new Middleware();
	JTextArea editor = new JTextArea();

	//--------------------------------------------------------------------------
	// Jede Meldung (JOptionPane), die ein Job öffnet, wird gemerkt und mit OK geschlossen
	@BeforeAll
	static void meldungenSchliessen() {
		Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
			// Only dialogs whose first content component is a JOptionPane are recorded; other
			// windows are ignored.
			if (e.getID() == WindowEvent.WINDOW_OPENED && e.getSource() instanceof JDialog dialog
					&& dialog.getContentPane().getComponent(0) instanceof JOptionPane pane) {
				// Entries look like "title: message", which the checks below match exactly or by
				// prefix.
				meldungen.add(dialog.getTitle() + ": " + pane.getMessage());
				// erst schließen, wenn Dialog.show() wartet: sofort geschlossen, wartet der Aufrufer ewig
				Timer timer = new Timer(200, a -> pane.setValue(JOptionPane.OK_OPTION));
				// Fires once, 200 ms later; setting the value ends the modal wait with OK.
				timer.setRepeats(false);
				timer.start();
			}
		}, AWTEvent.WINDOW_EVENT_MASK);
	}

	@BeforeEach
	void dateienLoeschen() {
		// Matches the .bst, .dm and .merge files alike, since all start with Aufgabe05.
		for (File f : new File(".").listFiles())
			if (f.getName().startsWith("Aufgabe05"))
				f.delete();
		// Otherwise messages from an earlier test would break the exact list comparison in
		// pruefeBstDateien.
		meldungen.clear();
	}

	//--------------------------------------------------------------------------
	// drei Dateien mit je 20 Bestellungen
	void pruefeBstDateien() throws Exception {
		for (String name : List.of("Aufgabe05_001.bst", "Aufgabe05_002.bst", "Aufgabe05_003.bst")) {
			List<Bestellung> liste = BestellungTest.lesen(name);
			// 20 per file follows from the 60 orders over 3 files that the create tests request.
			assertEquals(20, liste.size(), name);
			for (Bestellung best : liste)
				assertTrue(best.getArtikel().matches("Artikel_\\d{5}"), best.getArtikel());
		}
		// Exactly one message: the completion notice, with no error dialog.
		assertEquals(List.of("Habe fertig: Die Dateien wurde erzeugt"), meldungen);
	}

	@Test
	void create1SchreibtDieDateienNacheinander() throws Exception {
		middleware.Create1_Files(editor, 60, 3);
		pruefeBstDateien();
		// matches covers the whole text, so the editor must hold only this line, leading newline
		// and two spaces before ms included.
		assertTrue(editor.getText().matches("\nCreate1: Buffered Zeit: \\d+  ms"), editor.getText());
	}

	@Test
	void createNSchreibtDieDateienMitThreads() throws Exception {
		middleware.CreateN_Files(editor, 60, 3);
		pruefeBstDateien();
		assertTrue(editor.getText().matches("\nCreateN Thread: Buffered Zeit: \\d+  ms"), editor.getText());
	}

	//--------------------------------------------------------------------------
	// jede .dm-Datei hält genau die Bestellungen ihrer .bst-Datei mit dem Suchwort; liefert deren Anzahl
	int pruefeDmDateien(String searchBez) throws Exception {
		int anz = 0;
		for (String nnn : List.of("001", "002", "003")) {
			// Expected content is the .bst records containing the word, in file order, so the .dm
			// file must keep that order too.
			List<String> erwartet = BestellungTest.lesen("Aufgabe05_" + nnn + ".bst").stream()
					.filter(best -> best.getBezeichungen().contains(searchBez)).map(BestellungTest::text).toList();
			assertEquals(erwartet, BestellungTest.lesen("Aufgabe05_" + nnn + ".dm").stream().map(BestellungTest::text).toList());
			anz += erwartet.size();
		}
		// Requires at least one hit, so an empty result cannot pass.
		assertTrue(anz > 0);
		return anz;
	}

	@Test
	void dataMining1FindetDieBestellungenMitDemSuchwort() throws Exception {
		middleware.CreateN_Files(editor, 60, 3);
		middleware.DataMining1(editor, 3, "Kleidung");
		int anz = pruefeDmDateien("Kleidung");
		// (?s) lets .* span earlier lines; the total count must be the final text.
		assertTrue(editor.getText().matches("(?s).*\nData Mining 1 Buffered Zeit: \\d+  ms\n  Anzahl der Datensätze: " + anz), editor.getText());
	}

	@Test
	void dataMiningNFindetDieBestellungenMitDemSuchwort() throws Exception {
		middleware.CreateN_Files(editor, 60, 3);
		middleware.DataMiningN(editor, 3, "Kleidung");
		int anz = pruefeDmDateien("Kleidung");
		// The threaded variant must report a line for each of the three input files.
		for (String nnn : List.of("001", "002", "003"))
			assertTrue(editor.getText().contains("\n  Aufgabe05_" + nnn + ".bst: "), editor.getText());
		assertTrue(editor.getText().endsWith("\n  Anzahl der Datensätze: " + anz), editor.getText());
	}

	@Test
	void dataMiningOhneBstDateiMeldetDenFehler() throws Exception {
		// No create call here, so after dateienLoeschen no .bst file exists; the job must still
		// report a count of 0.
		middleware.DataMining1(editor, 1, "EDV");
		assertTrue(editor.getText().endsWith("\n  Anzahl der Datensätze: 0"), editor.getText());
		// die Fehlermeldung kommt über den Event-Thread
		for (int i=0; i < 100 && meldungen.size() < 2; i++)
			Thread.sleep(50);
		// The loop above polls up to 100 times 50 ms, about 5 s, until two messages arrive; one
		// must carry the Fehler title and the missing file name.
		assertTrue(meldungen.stream().anyMatch(m -> m.startsWith("Fehler: Aufgabe05_001.bst")), meldungen.toString());
	}

	//--------------------------------------------------------------------------
	@Test
	void mergeSchreibtAlleBestellungenSortiert() throws Exception {
		middleware.CreateN_Files(editor, 60, 3);
		// Article names from all inputs, sorted later to form the expected merge order.
		List<String> artikel = new ArrayList<String>();
		for (String nnn : List.of("001", "002", "003"))
			BestellungTest.lesen("Aufgabe05_" + nnn + ".bst").forEach(best -> artikel.add(best.getArtikel()));
		middleware.Merge_Files(editor, 3);
		List<Bestellung> merge = BestellungTest.lesen("Aufgabe05.merge");
		for (int i=1; i < merge.size(); i++)
			assertTrue(merge.get(i).compareTo(merge.get(i-1)) >= 0, merge.get(i).getArtikel());
		Collections.sort(artikel);
		// Equal sorted lists prove no record was lost or duplicated.
		assertEquals(artikel, merge.stream().map(Bestellung::getArtikel).toList());
		assertTrue(editor.getText().matches("(?s).*\nMerge Buffered Zeit: \\d+  ms\n  Anzahl der Datensätze: 60"), editor.getText());
	}

	@Test
	void mergeNimmtBeiGleichemArtikelDenKleinstenPreis() throws Exception {
		// Hand-written inputs: the second file repeats Artikel_00001 at a lower price.
		BestellungTest.schreiben("Aufgabe05_001.bst", List.of(new Bestellung("Artikel_00001", 20.0), new Bestellung("Artikel_00002", 5.0)));
		BestellungTest.schreiben("Aufgabe05_002.bst", List.of(new Bestellung("Artikel_00001", 10.0)));
		middleware.Merge_Files(editor, 2);
		// Both Artikel_00001 records are kept, the 10.0 one before the 20.0 one; no descriptions
		// were set, so each text ends after the price separator.
		assertEquals(List.of("Artikel_00001|10.0|", "Artikel_00001|20.0|", "Artikel_00002|5.0|"),
				BestellungTest.lesen("Aufgabe05.merge").stream().map(BestellungTest::text).toList());
	}
}

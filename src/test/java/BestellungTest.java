/*
 * Round-trips Bestellung objects through a binary file: schreiben writes each record with
 * write2File into a buffered DataOutputStream, lesen reads records back with readfromFile until
 * the stream ends, and text flattens article, price and descriptions into one comparable string.
 * The test writes three orders, including non-ASCII text and one without descriptions set, and
 * expects the read-back strings to match in order. MiddlewareTest reuses all three helpers.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

public class BestellungTest {
	//--------------------------------------------------------------------------
	// alle Bestellungen einer Datei lesen, bis readfromFile am Ende EOFException wirft
	static List<Bestellung> lesen(String filename) throws Exception {
		List<Bestellung> liste = new ArrayList<Bestellung>();
		try (DataInputStream din = new DataInputStream(new BufferedInputStream(new FileInputStream(filename)))) {
			while (true) {
				// A fresh object per record; the one whose read hits end of file is never added,
				// so an empty file yields an empty list.
				Bestellung best = new Bestellung();
				best.readfromFile(din);
				liste.add(best);
			}
		} catch (EOFException e) {
			// The loop has no other exit, so the list is returned from the catch; any other
			// exception propagates to the caller.
			return liste;
		}
	}

	static void schreiben(String filename, List<Bestellung> liste) throws Exception {
		// try-with-resources closes the stream, which flushes the buffer before lesen opens the
		// same file.
		try (DataOutputStream dout = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(filename)))) {
			for (Bestellung best : liste)
				best.write2File(dout);
		}
	}

	static String text(Bestellung best) {
		// For example "Artikel_00002|0.25|Blumen;Bücher"; comparing these strings avoids relying
		// on any equals in Bestellung.
		return best.getArtikel() + "|" + best.getPreis() + "|" + best.getBezeichungen();
	}

	//--------------------------------------------------------------------------
	@Test
	void geschriebeneBestellungenWerdenGleichGelesen() throws Exception {
		List<Bestellung> geschrieben = List.of(new Bestellung("Artikel_00001", 12.5),
				new Bestellung("Artikel_00002", 0.25), new Bestellung("Möbelstück", 99999.99));
		// The third order keeps its default descriptions, which the round trip must reproduce as
		// well.
		geschrieben.get(0).setBezeichungen("TV;LCD;Ernährung");
		geschrieben.get(1).setBezeichungen("Blumen;Bücher");
		schreiben("BestellungTest.bst", geschrieben);
		assertEquals(geschrieben.stream().map(BestellungTest::text).toList(),
				lesen("BestellungTest.bst").stream().map(BestellungTest::text).toList());
	}
}

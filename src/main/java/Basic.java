import javax.swing.JOptionPane;

public class Basic {
	// int als Text mit n Stellen schreiben,
	// mit vorausgehenden Nullen aufgefüllt
	public static String int2String(int i, int n){
		// Left-pads with zeros to n characters. For example, (7, 3) gives "007". A longer number
		// is returned unchanged, so (1234, 3) gives "1234".
		String sF = Integer.toString(i);
		if (sF.length() >= n)
			return sF;
		else {
			while (sF.length() < n)
				sF = "0" + sF;
			return sF;
		}
	}

	//---
			public static void MessageBox(String sTitle, String sMessage){	
			// Eine Nachricht mit einem OK-Button wird angezeigt
			JOptionPane.showConfirmDialog(null, sMessage, sTitle, JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE);	
			}
			
			
			/**
			 * With a null parent the dialog is not tied to a window. It is modal and blocks the
			 * calling thread until OK is pressed.
			 */
			public static void errorBox(String sTitle, String sMessage){	
			// Eine Fehlermeldung mit OK-Button wird angezeigt
			JOptionPane.showConfirmDialog(null, sMessage, sTitle, JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE);	
			}

}

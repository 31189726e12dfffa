/*
 * Beeps for 100 ms at MIDI note 60 plus 3 per id; media errors are ignored.
 */
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;

public final class Sound {
	public final void play(int id) {
		try {
			Manager.playTone(60 + id * 3, 100, 80);
		} catch (MediaException e) {
		}
	}
}

/* Stand-in for AndEngine's MusicManager: there is no audio device here, so it only names who owns the music. */
package org.andengine.audio.music;

public class MusicManager {
}

/* Stand-in for AndEngine's SoundManager: there is no audio device here, so it only names who owns the sound. */
package org.andengine.audio.sound;

public class SoundManager {
}

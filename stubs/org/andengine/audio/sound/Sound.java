/* Stand-in for AndEngine's Sound: no audio device, so play, pause, looping and volume are kept as state. */
package org.andengine.audio.sound;

import org.andengine.audio.BaseAudioEntity;

public class Sound extends BaseAudioEntity {
}

package com.RenveRex.Harpoons;

// Replacement of the runtime the game was written against: a sound loaded into bb_audio's SoundPool.
class c_Sound{
	int m_id=0;
}

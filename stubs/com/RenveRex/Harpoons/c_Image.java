package com.RenveRex.Harpoons;

import android.graphics.Bitmap;

// Replacement of the runtime the game was written against: a bitmap cut into cells of w x h,
// left to right and top to bottom; flags 1 puts the handle at a cell's centre.
class c_Image{
	Bitmap m_bitmap=null;
	int m_width=0;
	int m_height=0;
	int m_frames=0;
	int m_flags=0;
}

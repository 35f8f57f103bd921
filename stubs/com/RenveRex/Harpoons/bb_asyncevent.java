package com.RenveRex.Harpoons;

import java.util.concurrent.ConcurrentLinkedQueue;

// Replacement of the runtime the game was written against: finished requests wait here until the
// game's update calls g_UpdateAsyncEvents, which hands each to its listener on the game's loop.
class bb_asyncevent{
	static ConcurrentLinkedQueue<c_HttpRequest> g_Done=new ConcurrentLinkedQueue<c_HttpRequest>();
	public static int g_UpdateAsyncEvents(){
		for(c_HttpRequest t_req=g_Done.poll();t_req!=null;t_req=g_Done.poll()){
			t_req.m_onComplete.p_OnHttpRequestComplete(t_req);
		}
		return 0;
	}
}

package com.RenveRex.Harpoons;

// Replacement of the runtime the game was written against: the listener of a finished HTTP request.
interface c_IOnHttpRequestComplete{
	void p_OnHttpRequestComplete(c_HttpRequest t_req);
}

/*
 * Checks the start-up request. With no server the game still reaches the menu with empty data, and
 * a request to a local HTTP server brings its body and status back to the game loop.
 */
package com.RenveRex.Harpoons;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import org.junit.Test;

public class HousecallTest extends GameRig{
	// Runs frames until the request in flight has come back to the game, or 10 s have passed.
	void p_AwaitAnswer() throws Exception{
		// The sleep gives the request wall-clock time, and the frames let the game loop pick up
		// the answer.
		for(int t_i=0;t_i<100 && m_app.m_GotURL==0;t_i++){
			Thread.sleep(100);
			p_Frames(1);
		}
	}
	@Test
	public void withoutNetworkTheStartStillReachesTheMenu() throws Exception{
		p_Start();
		p_AwaitAnswer();
		assertEquals(1,m_app.m_GotURL);
		assertEquals("",m_app.m_URLData);
		assertEquals(0,bb_.g_J_On_Able);
		assertEquals(1,m_app.m_GameMode);
	}
	@Test
	public void answerFromALocalServerComesBackOnTheGameLoop() throws Exception{
		// Port 0 lets the system choose a free port, which is read back through getAddress().
		HttpServer t_server=HttpServer.create(new InetSocketAddress("127.0.0.1",0),0);
		StringBuilder t_asked=new StringBuilder();
		t_server.createContext("/",t_ex->{
			t_asked.append(t_ex.getRequestMethod()+" "+t_ex.getRequestURI());
			byte[] t_body="welcome".getBytes();
			t_ex.sendResponseHeaders(200,t_body.length);
			t_ex.getResponseBody().write(t_body);
			t_ex.close();
		});
		t_server.start();
		try{
			p_Start();
			p_AwaitAnswer();
			m_app.p_GetURL("http://127.0.0.1:"+t_server.getAddress().getPort()+"/housecall.php","hello=1&gameID="+bb_.g_GameNum);
			// m_GotURL drops to 0 as soon as p_GetURL is called and returns to 1 only once the
			// answer arrives; the parameters are expected to arrive as a GET query string.
			assertEquals(0,m_app.m_GotURL);
			p_AwaitAnswer();
			assertEquals("GET /housecall.php?hello=1&gameID="+bb_.g_GameNum,t_asked.toString());
			assertEquals("welcome",m_app.m_URLData);
			assertEquals(200,m_app.m_get_req.p_Status());
			assertEquals(1,bb_.g_J_On_Able);
		}finally{
			t_server.stop(0);
		}
	}
}

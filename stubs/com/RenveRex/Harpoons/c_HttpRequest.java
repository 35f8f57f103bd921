package com.RenveRex.Harpoons;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

// Replacement of the runtime the game was written against: an HTTP request sent with
// HttpURLConnection on a background thread. When it ends, well or not, it is queued for
// bb_asyncevent, which hands it to its listener on the game's own loop.
class c_HttpRequest{
	String m_method="";
	String m_url="";
	c_IOnHttpRequestComplete m_onComplete=null;
	int m_status=-1;
	String m_text="";
	public final c_HttpRequest m_HttpRequest_new2(String t_method,String t_url,c_IOnHttpRequestComplete t_onComplete){
		m_method=t_method;
		m_url=t_url;
		m_onComplete=t_onComplete;
		return this;
	}
	public final int p_Send(){
		new Thread(new Runnable(){
			public void run(){
				try{
					HttpURLConnection t_con=(HttpURLConnection)new URL(m_url).openConnection();
					t_con.setRequestMethod(m_method);
					int t_status=t_con.getResponseCode();
					InputStream t_in=t_status<400 ? t_con.getInputStream() : t_con.getErrorStream();
					ByteArrayOutputStream t_body=new ByteArrayOutputStream();
					byte[] t_buf=new byte[4096];
					for(int t_n;t_in!=null && (t_n=t_in.read(t_buf))>0;){
						t_body.write(t_buf,0,t_n);
					}
					t_con.disconnect();
					m_text=t_body.toString("UTF-8");
					m_status=t_status;
				}catch(Exception t_e){
					m_status=-1;
					m_text="";
				}
				bb_asyncevent.g_Done.add(c_HttpRequest.this);
			}
		}).start();
		return 0;
	}
	public final int p_Status(){
		return m_status;
	}
	public final String p_ResponseText(){
		return m_text;
	}
}

/*
 * Uploads one local video file as a multipart/form-data POST on a background thread and reports
 * progress and the outcome to a registered listener. The caller sets the listener and, if wanted,
 * the upload IDs, then executes the task with six string params. doInBackground sends two text
 * fields and then the file in chunks, publishing byte counts that onProgressUpdate passes on. The
 * response body, or an empty string on any failure, reaches onPostExecute, which picks the result
 * or the error callback.
 */
package com.brinoren.sfs.tenant.module.renewal.post.task;

import android.content.Context;
import android.os.AsyncTask;

import com.brinoren.sfs.common.core.Preference;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import timber.log.Timber;

/**
 * 動画投稿投稿用クラス(マルチアップロード)
 */
public class UploadVideosData extends AsyncTask<String, Integer, String> {

	private final String LINE_FEED = "\r\n";
	/**
	 * Upper bound on one read/write chunk: 3 * 1024 * 1024 = 3,145,728 bytes.
	 */
	private final int maxBufferSize = 3 * (1024 * 1024); 			// 送信バッファー3M

	private DataOutputStream outStream;						// サーバーへ送信ストリーム
	private HttpURLConnection conn = null;
	/**
	 * Set at the start of doInBackground and used by addField, the file part and the closing line,
	 * so addField must not run before it is assigned.
	 */
	private String boundary;								// 送信ヘッダーボーダー
	
	// アップロードイベントリスナー
	private UploadVideoListener mUploadVideoListener = null;
	
	public interface UploadVideoListener {
		
		// アップロード結果取得イベント
		//	@param  result サーバー結果
		public void onUploadResult(String result);

		// アップロードエラーイベント
		//	@param  result サーバー結果
		public void onUploadError(String result);
		
		// アップロードサイズ取得
		//	@param id 		パラメータID
		//	@param total_id	パラメータトータルID
		//	@param progress	アップロード経過量
		//	@param data_len	アップロードする全体量
		//	@int index		パラメータIndex
		public void onUploadDataSize(int id, int total_id, int progress, int data_len, int index);
	}
	

	/**
	 * Both values are echoed as the first two progress values and stay -1 unless setViewUploadID
	 * is called before execute.
	 */
	private int fileID = -1;
	private int totalFileNum = -1;
	
	private Context mContext = null;
	
	public UploadVideosData(Context context) {
		mContext = context;
	}

	@Override
	protected String doInBackground(String... params) {

      	Timber.d("doInBackground start ::");
 
      	for (int i=0; i<params.length; ++i) {
       	Timber.d("doInBackground params["+i+"] :: "+params[i]);
   		}
        
        byte[] buffer;
        int bufferSize;
 
        StringBuilder sb = new StringBuilder();
        FileInputStream fileInputStream = null;
        
	    try {

	        boundary = "0xKhTmLbOuNdArY-%@";

	        String serverUrl = Preference.getPrefVideoPostPropFileUploadUrl();
	        
	        String fileID           = params[0];
	        String fileSign         = params[1];
        	String fileName         = params[2];
        	String UploadName       = params[3];
        	String fileFormat       = params[4];
	        String fileData 		= params[5];
 
            // コネクッション
            conn = (HttpURLConnection) new URL(serverUrl).openConnection();
       
            conn.setRequestMethod("POST");
            // The connect timeout is 10 minutes (600,000 ms) and the read timeout is 100 minutes
            // (6,000,000 ms).
            conn.setConnectTimeout(10 * (1000 * 60));
            conn.setReadTimeout(100 * (1000 * 60));
            conn.setDoInput(true);
            conn.setDoOutput(true);   
            conn.setUseCaches(false);           				
            // A chunk length of 0 lets HttpURLConnection use its default chunk size, so the body
            // is sent without a known total length.
            conn.setChunkedStreamingMode(0);			// ストリーミングモードの開始
 
            // サーバーヘッダー
            conn.setRequestProperty("Content-Type","multipart/form-data; boundary="+boundary);

            conn.setRequestProperty("User-Agent", "Android");
            conn.setRequestProperty("Connection", "Keep-Alive");
          
            outStream = new DataOutputStream(conn.getOutputStream());
  
            // tenant code
          	outStream.writeBytes(addField("tenant_id", fileID));
            
            // 暗号文 
            outStream.writeBytes(addField("sign", fileSign));

            // ファイル情報
            outStream.writeBytes("--"+boundary);
    		outStream.writeBytes(LINE_FEED);
            outStream.writeBytes("Content-Disposition: form-data; name=\"file\"; filename=\"" + UploadName +"\""); 
            outStream.writeBytes(LINE_FEED);			// 行末
            outStream.writeBytes("Content-Type: video/" + fileFormat); 
          	outStream.writeBytes(LINE_FEED);			// 行末
        	outStream.writeBytes(LINE_FEED);			// 空行

            // バイナリファイル取得
            fileInputStream = new FileInputStream(fileName);

            // バイナリ読み込み
            int fileSize = fileInputStream.available();
            // Worked case for a 5 MB file: the first chunk is min(5 MB, 3 MB) = 3 MB and progress
            // reaches 3 MB. The loop writes it, the next request is min(2 MB, 3 MB) = 2 MB and
            // progress reaches 5 MB. After that write available() gives 0, the zero-length read
            // returns 0 and the loop ends.
            bufferSize  = Math.min(fileSize, maxBufferSize);
            buffer      = new byte[bufferSize];
          
            // アップロード開始
            int uploadSize = 0;
            int upload_progress = 0;
            int fileIndex = Integer.parseInt(fileData);

           	uploadSize = 0;
   		 	// Reports 0 bytes before any data is read; this.fileID is the int field, not the
   		 	// String local of the same name.
   		 	publishProgress(
   		 		this.fileID,
   		 		totalFileNum,
           		upload_progress,
           		fileSize,
           		fileIndex);
   		 	
   		 	// バッファの送信サイズを算出
   		 	int upload_size = fileInputStream.read(buffer, 0, bufferSize);
   		 	if (upload_size > 0) {
   		 		uploadSize += upload_size;
           		publishProgress(
           			this.fileID,
           			totalFileNum,
           			uploadSize,
           			fileSize,
           			fileIndex);
   		 	}
   		 	
           	while (upload_size > 0) {
           		
           		// バイナリ送信
           		outStream.write(buffer, 0, upload_size);
               	
               	// バッファーを再設定
               	bufferSize = Math.min(fileInputStream.available(), maxBufferSize);
               	
           		// バッファの送信サイズを算出
           		upload_size = fileInputStream.read(buffer, 0, bufferSize);
           		if (upload_size > 0) {
           			uploadSize += upload_size;
           		}

               	// Progress is published after every read, including the last one that returns no
               	// data, so the final report repeats the full count.
               	publishProgress(
                	this.fileID, 
                	totalFileNum,
                	uploadSize,
                	fileSize,
	    	        fileIndex);
      		}
        	fileInputStream.close();
        	
            // 行末/行頭
            outStream.writeBytes(LINE_FEED);
            outStream.writeBytes("--"+boundary+"--");
            outStream.writeBytes(LINE_FEED);

            outStream.close();
            conn.connect();
 
            // レスポンス取得
            if(conn.getResponseCode() == HttpURLConnection.HTTP_OK) {

                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                String line;
                
                while ((line = br.readLine()) != null) {
                	sb.append(line);
                }
                br.close();
            }
 
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
        	// The file is closed again in case an exception skipped the close inside the try, and
        	// the connection is released whenever one was opened.
        	if (fileInputStream != null) {
        		try {
        			fileInputStream.close();
        		} catch (IOException e) {
        			e.printStackTrace();
        		}
        	}
        	if (conn!= null) {
        		conn.disconnect();
        	}
        }
        
        return sb.toString();
    }
 
	
	// サーバーに送信するField情報の組立
	// 送信ヘッダーのField情報を作成
	//	@param name 	Name
	//	@param value	値
	//  @return Fieldを返す
    private String addField(String name, String value) {
        
    	// Builds one text part. For example, addField("sign", "abc") gives --boundary, CRLF, the
    	// Content-Disposition line with name="sign", an empty line, abc, then CRLF.
    	StringBuffer sb = new StringBuffer(0);
    	
        sb.append("--" + boundary);
		sb.append(LINE_FEED);
        sb.append("Content-Disposition: form-data; name=\"" + name + "\"" );
        sb.append(LINE_FEED);
        sb.append(LINE_FEED);
        sb.append(value);
        sb.append(LINE_FEED);
        Timber.d("sb.toString() :: "+sb.toString());
        return sb.toString();
	}

    
    // 送信中の情報
	// 		@param progress 送信中の情報
	@Override
	protected void onProgressUpdate(Integer... progress) 
	{
    	Timber.d("onPostExecute progress :: "+progress);
    	
		if (mUploadVideoListener != null) {
    		// The indexes follow the publishProgress order: file ID, total file count, bytes sent,
    		// file size and file index.
    		mUploadVideoListener.onUploadDataSize(progress[0], progress[1], progress[2], progress[3], progress[4]) ;
       	}
	 }

	
	// サーバー処理結果
	// 		@param ret サーバーからの結果
	@Override
	public void onPostExecute(String ret)
	{

    	Timber.d("onPostExecute ret :: "+ret);
    	
    	// Any response that contains the text status counts as success, while an empty string from
    	// a failed upload or a non-200 reply goes to onUploadError. Neither callback runs if no
    	// listener is registered.
    	if (ret.indexOf("status") != -1) {
       		if (mUploadVideoListener != null) {
        		mUploadVideoListener.onUploadResult(ret) ;
           	}
    			
    	} else {
       		if (mUploadVideoListener != null) {
        		mUploadVideoListener.onUploadError(ret) ;
           	}
    		
    	}
		
	}
	

    /**
     * アップロードイベントリスナーを登録します。
     *
     * @param mListener リスナー
     */
	public void setListener(UploadVideoListener mListener) {
    	mUploadVideoListener = mListener;
    }
 
    
    /**
     * アップロードIDを設定を設定します
     *
     */
	public void setViewUploadID(int fildID, int filenum) {
		
		this.fileID = fildID;
		this.totalFileNum = filenum;
    }
 

}

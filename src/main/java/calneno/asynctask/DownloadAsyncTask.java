/*
 * Downloads one URL on a background thread into the target path plus ".temp", and renames that
 * file to the target path only when its length equals the content length the server reported.
 * onPreExecute hides the control view. doInBackground clears old files and opens one connection to
 * read the length. It then opens a second connection with a Range header that starts at the temp
 * file's size, and appends the body to the temp file. onPostExecute picks the callback by whether
 * the final file exists, then shows the view again.
 */
package calneno.asynctask;

import android.os.AsyncTask;
import android.view.View;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadAsyncTask extends AsyncTask<String, Integer, String> {
    /**
     * When a callback is set, onPostExecute calls exactly one of these on the UI thread for each
     * run of the task.
     */
    public interface DownloadCallback {
        void downloadFinished();

        void downloadFailed();
    }

    public static final int BUFFER_SIZE = 8 * 1024;
    public static final String TEMP_EXTENSION_MARKER = ".temp";

    /**
     * Content length from the first connection; -1 when the server reports none, which no file
     * length can match.
     */
    private long mFileLength = 0;
    private String mUrl = "";
    private String mFilePath = "";
    private DownloadCallback mCallBack;
    private long preExistCapacity = 0;
    private View mControlView;

    public DownloadAsyncTask(String url, String fullPath, DownloadCallback callback, View controlView) {
        this.mUrl = url;
        this.mFilePath = fullPath;
        this.mCallBack = callback;
        this.mControlView = controlView;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Stays hidden for the whole download and is made visible again in onPostExecute.
        mControlView.setVisibility(View.GONE);
    }

    @Override
    protected String doInBackground(String... params) {

        InputStream input = null;
        OutputStream output = null;
        try {
            // Both the final file and any leftover temp file are removed first, so a stale file
            // from an earlier run cannot make onPostExecute report success.
            if (new File(mFilePath).exists()) {
                new File(mFilePath).delete();
            }
            if (new File(mFilePath + TEMP_EXTENSION_MARKER).exists()) {
                new File(mFilePath + TEMP_EXTENSION_MARKER).delete();
            }
            URL url = new URL(mUrl);
            //Check file size
            preExistCapacity = getCurrentCapacity(mFilePath + TEMP_EXTENSION_MARKER);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.connect();
            mFileLength = connection.getContentLength();
            // Example: a content length of 5000 with a 5000-byte temp file skips the transfer and
            // only renames.
            if (mFileLength == preExistCapacity) {
                //File already downloaded.
                publishProgress((int) (getCurrentCapacity(mFilePath) * 1.0));
                //Rename temp file to normal name
                renameFile();
                return "";
            }

            connection.disconnect();
            connection = (HttpURLConnection) url.openConnection();
            //Set capacity for Range header
            connection.setRequestProperty("Range", "bytes=" + preExistCapacity + "-");
            connection.connect();
            input = new BufferedInputStream(connection.getInputStream(), BUFFER_SIZE);

            //Must check directory exist
            File file = new File(mFilePath);
            if (!file.exists()) {
                File parent = file.getParentFile();
                if (!parent.exists()) {
                    parent.mkdirs();
                }
            }
            output = new FileOutputStream(mFilePath + TEMP_EXTENSION_MARKER, true);
            byte data[] = new byte[BUFFER_SIZE];
            long total = preExistCapacity;
            publishProgress((int) (total * 1.0));
            int count;
            while ((count = input.read(data)) != -1) {
                output.write(data, 0, count);
                // Publishes each chunk's byte count, not a running total; onProgressUpdate is
                // empty, so these values change nothing on screen.
                publishProgress(count);
            }
            output.flush();
            output.close();
            input.close();
            // Only an exact length match renames; a short body or an unknown length of -1 leaves
            // only the temp file, and onPostExecute then reports failure.
            if (new File(mFilePath + TEMP_EXTENSION_MARKER).length() == mFileLength) {
                //Download finished
                renameFile();
            }
        } catch (Exception e) {
            // Any error ends the transfer here, and the outcome is still judged in onPostExecute
            // by whether the final file exists.
            e.printStackTrace();
        } finally {
            // A failed read or write leaves the streams open above; close them here.
            try {
                if (output != null) output.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (input != null) input.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private void renameFile() {
        //Download finished, rename temp file to normal file name
        File temp = new File(mFilePath + TEMP_EXTENSION_MARKER);
        if (temp.exists()) {
            // The result of renameTo is not checked; if the rename does not happen, the final file
            // is missing and the callback reports failure.
            temp.renameTo(new File(mFilePath));
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
    }

    @Override
    protected void onPostExecute(String result) {
        // The returned string is ignored, and success means only that the final file exists at
        // this point.
        File file = new File(mFilePath);
        if (mCallBack != null) {
            if (file.exists()) {
                mCallBack.downloadFinished();
            } else {
                mCallBack.downloadFailed();
            }
        }
        mControlView.setVisibility(View.VISIBLE);
    }

    /**
     * Get the capacity already downloaded of a file path.
     * The file may be not finish yet, but this method always
     * return the capacity downloaded
     */
    private long getCurrentCapacity(String filePath) {
        long capacityDownloaded = 0;
        File file = new File(filePath);
        if (file.exists()) {
            capacityDownloaded += file.length();
        }
        return capacityDownloaded;
    }
}

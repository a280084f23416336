/*
 * Reads and writes bytes, JPEG images, serialized objects and UTF-8 text, either in the app's
 * private files area through the stored Context or at explicit paths through java.io streams.
 * Writers that take a directory create it first with mkdirs and overwrite any existing file. Most
 * methods close their streams in finally and let IOException reach the caller. The two image
 * readers shrink large pictures by first decoding only the bounds, then choosing a power-of-two
 * sample size from reqpx.
 */
package com.brinoren.sfs.tenant.module.base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brinoren.sfs.libcommon.util.BLog;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * ファイル操作ユーティリティクラス.
 */
public class FileUtil {
    /**
     * Used only by the methods that go through openFileOutput, openFileInput and deleteFile;
     * getAseetFileContents takes its own Context and the path-based methods never touch this
     * field.
     */
    Context context;

    /**
     * コンストラクタ.
     *
     * @param context コンテキストオブジェクト
     */
    public FileUtil(final Context context) {
        this.context = context;
    }

    /**
     * バイナリファイルの書き込みを行う.
     *
     * @param fileName 書き込み対象のファイル名
     * @param data     書き込みデータ
     */
    public void privateBinaryFileOutput(final String fileName, final byte[] data)
            throws IOException {

        OutputStream out = null;
        try {
            // MODE_PRIVATE creates or replaces the named file in the app's internal files
            // directory; fileName must be a plain name, since openFileOutput rejects path
            // separators.
            out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            final BufferedOutputStream bfos = new BufferedOutputStream(out);

            bfos.write(data);
            // The flush is required because the finally block closes only the underlying stream,
            // and closing it does not empty the BufferedOutputStream's buffer.
            bfos.flush();
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * Decodes the bytes into a Bitmap and re-encodes it as JPEG at quality 100, so any format
     * BitmapFactory can read, such as PNG, ends up stored as JPEG.
     */
    public void privateJpegFileOutput(final String dirPath, final String fileName, final byte[] data)
            throws IOException {

        OutputStream out = null;
        try {
            final File dir = new File(dirPath);
            if (!dir.exists()) {
                // The mkdirs result is not checked; if the directory still cannot be made, opening
                // the FileOutputStream throws FileNotFoundException.
                dir.mkdirs();
            }

            final File file = new File(dir, fileName);
            // decodeByteArray returns null for bytes it cannot decode. This is checked before the
            // target file is created.
            final Bitmap bitmap = BitmapFactoryInstrumentation.decodeByteArray(data, 0, data.length);
            if (bitmap == null) {
                throw new IOException("Cannot decode image data: " + fileName);
            }
            out = new FileOutputStream(file);

            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * Writes the bytes unchanged to dirPath/fileName, creating the directory if needed and
     * truncating any existing file.
     */
    public void privateBinaryFileOutput(final String dirPath, final String fileName, final byte[] data)
            throws IOException {

        OutputStream out = null;
        try {
            final File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            final File file = new File(dir, fileName);
            out = new FileOutputStream(file);

            final BufferedOutputStream bfos = new BufferedOutputStream(out);

            bfos.write(data);
            // As above, the flush moves buffered bytes into the file before the finally block
            // closes only the raw stream.
            bfos.flush();
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * Returns an open, unbuffered stream to dirPath/fileName; the caller owns it and must close
     * it, and an existing file is truncated as soon as the stream is created.
     */
    public OutputStream binaryFileOutputStream(final String dirPath, final String fileName)
            throws IOException {

        File file = null;
        OutputStream out = null;
        final File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        file = new File(dir, fileName);
        out = new FileOutputStream(file);
        return out;
    }

    /**
     * 任意のオブジェクトをファイルに出力する.
     *
     * @param fileName ファイル名
     * @param obj      出力対象のオブジェクト
     * @throws java.io.IOException
     */
    public void privateObjectFileOutput(final String fileName, final Object obj)
            throws IOException {

        OutputStream out = null;
        try {
            out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            final ObjectOutputStream oos = new ObjectOutputStream(out);

            // obj and everything it references must be Serializable, or writeObject throws
            // NotSerializableException; privateObjectFileInput reads the result back.
            oos.writeObject(obj);
            // ObjectOutputStream buffers block data, so without this flush part of the object
            // could be lost when only the raw stream is closed.
            oos.flush();
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * テキストをファイルに出力する
     *
     * @param dirPath directryPath
     * @param fileName ファイル名
     * @param data データ
     * @throws java.io.IOException
     */
    public void privateTextFileOutput(final String dirPath, final String fileName, final String data)
            throws IOException {

        OutputStream out = null;
        OutputStreamWriter osw = null;
        PrintWriter pw = null;

        try {
            final File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            final File file = new File(dir, fileName);
            out = new FileOutputStream(file);
            osw = new OutputStreamWriter(out, "UTF-8");
            pw = new PrintWriter(osw);
            // print adds no trailing line separator, so the file holds exactly data, encoded as
            // UTF-8.
            pw.print(data);

        } finally {
            if (pw != null) {
                // Closing the PrintWriter also closes the writer and file stream beneath it.
                pw.close();
            }
            if (osw != null) {
                osw.close();
            }
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * バイナリファイルの読み込みを行う.
     *
     * @param fileName 読み込み対象のファイル名
     * @return 読み込んだデータ
     */
    public byte[] privateBinaryFileInput(final String fileName)
            throws IOException {

        InputStream in = null;
        ByteArrayOutputStream bytearray = null;

        // fileName is opened as a path with FileInputStream, not through the Context, so it must
        // be a full path rather than a private-storage name.
        try {
            in = new FileInputStream(fileName);
            final BufferedInputStream bfis = new BufferedInputStream(in);
            bytearray = new ByteArrayOutputStream();

            // The buffer is sized from File.length() before reading, so the returned array has the
            // file's length; for an empty file the zero-length check in the loop below ends it at
            // once, since reading into a zero-length array returns 0, never -1.
            final byte[] buf = new byte[(int) (new File(fileName)).length()];

            while (buf.length > 0 && bfis.read(buf) != -1) ;
            return buf;
        } finally {
            if (in != null) {
                in.close();
            }
            if (bytearray != null) {
                bytearray.close();
            }
        }
    }

    /**
     * 画像ファイルを縮小して読み込む.
     *
     * @param dirPath  読み込み対象のディレクトリ
     * @param fileName 読み込み対象のファイル名
     * @param reqpx    縮小の基準となるサイズ
     * @return 読み込んだ画像
     */
    public Bitmap privateJpegFileInput(final String dirPath, final String fileName, final int reqpx)
            throws IOException {

        InputStream in = null;
        Bitmap obj = null;
        try {
            final File file = new File(dirPath, fileName);
            in = new FileInputStream(file);

            final BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeStream allocates no pixels and only fills
            // outWidth and outHeight, but it still reads through the stream.
            options.inJustDecodeBounds = true;
            BitmapFactoryInstrumentation.decodeStream(in, null, options);

            // reqpx must be non-zero or this throws ArithmeticException. Example: a 1000x600 image
            // with reqpx 300 gives wdt 4 and hgt 3, so max is 4.
            final int wdt = options.outWidth / reqpx + 1;
            final int hgt = options.outHeight / reqpx + 1;
            final int max = Math.max(hgt, wdt);

            options.inJustDecodeBounds = false;
            // RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888 and has no alpha
            // channel.
            options.inPreferredConfig = Bitmap.Config.RGB_565;

            // オリジナル画像を1/option.inSampleSizeして作成。
            for (int size = 2; size <= max; size *= 2) {
                // The loop leaves inSampleSize at the largest power of two not above max: for max
                // 4 it is set to 2 then 4, giving a 250x150 bitmap; for max 5 it also ends at 4;
                // for max below 2 the loop never runs and the image is decoded full size.
                options.inSampleSize = size;
            }

            // サイズ取得で読み進めたストリームを開き直す
            in.close();
            in = new FileInputStream(file);
            // decodeStream returns null if the file's bytes cannot be decoded, and that null is
            // returned.
            obj = BitmapFactoryInstrumentation.decodeStream(in, null, options);
        } finally {
            if (in != null) {
                in.close();
            }
        }
        return obj;
    }

    /**
     * When flg is true this samples down exactly as the path-based overload does, with the same
     * need for a non-zero reqpx; otherwise it decodes at full size and reqpx is ignored.
     * decodeFile opens the file itself for each pass, so no stream is reopened between them.
     */
    public Bitmap privateJpegFileInput(final String fileName, final boolean flg, final int reqpx)
            throws IOException {

        Bitmap obj = null;
        if (flg) {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactoryInstrumentation.decodeFile(fileName, options);
            final int wdt = options.outWidth / reqpx + 1;
            final int hgt = options.outHeight / reqpx + 1;
            final int max = Math.max(hgt, wdt);

            options.inJustDecodeBounds = false;
            options.inPreferredConfig = Bitmap.Config.RGB_565;

            // オリジナル画像を1/option.inSampleSizeして作成。
            for (int size = 2; size <= max; size *= 2) {
                options.inSampleSize = size;
            }

            obj = BitmapFactoryInstrumentation.decodeFile(fileName, options);
        } else {
            obj = BitmapFactoryInstrumentation.decodeFile(fileName);
        }
        return obj;
    }

    /**
     * Reads the whole file in 256 KiB chunks into a growing ByteArrayOutputStream, so no length is
     * needed in advance; an empty file yields an empty array.
     */
    public byte[] privateBinaryFileInput(final String dirPath, final String fileName)
            throws IOException {

        InputStream in = null;
        ByteArrayOutputStream bytearray = null;
        try {
            final File file = new File(dirPath, fileName);
            in = new FileInputStream(file);
            final BufferedInputStream bfis = new BufferedInputStream(in);
            bytearray = new ByteArrayOutputStream();

            byte[] buf = new byte[256 * 1024];
            for (int sz; (sz = bfis.read(buf)) != -1; ) {
                bytearray.write(buf, 0, sz);
            }

            buf = bytearray.toByteArray();
            return buf;
        } finally {
            if (in != null) {
                in.close();
            }
            if (bytearray != null) {
                bytearray.close();
            }
        }
    }

    /**
     * Encodes the Bitmap to JPEG at quality 100 in memory and returns the bytes; nothing touches
     * the file system.
     */
    public byte[] jpegBinaryOutput(final Bitmap data)
            throws IOException {

        byte[] buf = null;
        ByteArrayOutputStream bytearray = null;
        try {
            bytearray = new ByteArrayOutputStream();
            data.compress(Bitmap.CompressFormat.JPEG, 100, bytearray);

            buf = bytearray.toByteArray();
            return buf;
        } finally {
            if (bytearray != null) {
                bytearray.close();
            }
        }
    }

    /**
     * 任意のオブジェクトをロードする.
     *
     * @param fileName ファイル名
     * @return オブジェクト
     * @throws java.io.IOException
     */
    public Object privateObjectFileInput(final String fileName)
            throws IOException {

        // Stays null when the file does not exist or the stored object's class cannot be loaded;
        // both cases are only logged, while other IOExceptions, such as a corrupt stream, reach
        // the caller, who must cast the result.
        Object obj = null;
        FileInputStream fis = null;

        try {
            fis = context.openFileInput(fileName);
            final ObjectInputStream ois = new ObjectInputStream(fis);

            obj = ois.readObject();

        } catch (FileNotFoundException e) {
            BLog.d("DownloadService", "%s is not exist", fileName);
        } catch (ClassNotFoundException e) {
            BLog.d("DownloadService", "%s is not exist", fileName);
        } finally {
            if (fis != null) {
                fis.close();
            }
        }
        return obj;
    }

    /**
     * テキストデータをロードする
     *
     * @param fileName 読み込み対象のファイル名
     * @return 読み込んだテキスト
     * @throws java.io.IOException
     */
    public String privateTextFileInput(final String fileName)
            throws IOException {

        final StringBuffer sb = new StringBuffer();
        FileInputStream fis = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        try {
            // fileName is opened as a path, not as a private-storage name.
            final File file = new File(fileName);
            // A missing file yields an empty string rather than an exception.
            if (!file.exists()) {
                return sb.toString();
            }
            fis = new FileInputStream(file);
            isr = new InputStreamReader(fis, "UTF-8");
            br = new BufferedReader(isr);
            // readLine strips line terminators and the lines are appended with nothing between
            // them, so a file holding a, a newline, then b returns ab.
            for (String data; (data = br.readLine()) != null; ) {
                sb.append(data);
            }
        } finally {
            if (br != null) {
                br.close();
            }
            if (isr != null) {
                isr.close();
            }
            if (fis != null) {
                fis.close();
            }
        }
        return sb.toString();
    }

    /**
     * 指定したファイルを削除する.
     *
     * @param fileName 削除対象のファイル名
     */
    public void privateDeleteFile(final String fileName) {
        final Context context = this.context;

        // deleteFile returns false when there was no such file; that result is dropped, so a
        // missing file is not an error here.
        context.deleteFile(fileName);
    }

    /**
     * 指定ディレクトリ以下のファイルの一覧を取得する.
     *
     * @param dirPath 読み込み対象のファイルが存在するパス
     * @return ファイル名群
     */
    public String[] privateFileList(final String dirPath) {
        final List<String> list = new ArrayList<String>();
        final File dir = new File(dirPath);
        // A null list, as when dirPath is not a directory, gives an empty array.
        if (dir.list() != null) {
            final String[] array = dir.list();

            for (final String val : array) {
                // Names ending in _thumbnail or _info and the exact name tmp are left out: v1,
                // v1_thumbnail, v1_info and tmp give only v1.
                if (!val.endsWith("_thumbnail") && !val.endsWith("_info") && !val.equals("tmp")) {
                    list.add(val);
                }
            }
        } else {
            return new String[0];
        }
        return list.toArray(new String[list.size()]);
    }

    /*
     * フォルダ 名称変更
     */
    public void renameFolder(final String oldName, final String newName) {
        final File dir = new File(oldName);
        // renameTo's boolean result is dropped, so the caller gets no signal whether the folder
        // moved.
        dir.renameTo(new File(newName));
    }

    /*
     * フォルダ以下を全削除
     */
    public void deleteFile(final File file) {
        if (!file.exists()) {
            return;
        }

        if (file.isFile()) {
            file.delete();
        } else if (file.isDirectory()) {
            // Deletes depth first: a directory's children go before the directory itself, because
            // File.delete only removes empty directories.
            final File[] files = file.listFiles();
            // listFiles returns null on an I/O error; then no children are removed and the
            // directory delete below fails if it is not empty.
            if (files != null) {
                for (final File f : files) {
                    deleteFile(f);
                }
            }
            file.delete();
        }
    }

    /**
     * Assets内のファイルから内容を取得します
     *
     * @param context   コンテキスト
     * @param fileName  ファイル名
     * @return          内容
     */
    public String  getAseetFileContents( final Context context , final String fileName )
    {
        InputStream is = null;
        BufferedReader reader = null;

        // Lines are read with the platform default charset and joined with no separator; an
        // IOException is printed and whatever was read so far is returned, an empty string if the
        // asset could not be opened.
        String text = "";
        try {
            is = context.getAssets().open( fileName );
            reader = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = reader.readLine()) != null) {
                text += line;
            }
        }
        catch ( IOException e )
        {
            e.printStackTrace();
        }
        finally {
            if ( null != is )
            {
                try { is.close(); } catch ( IOException e ) { e.printStackTrace(); }
            }
            if ( null != reader )
            {
                try { reader.close(); }catch ( IOException e ) { e.printStackTrace(); }
            }
        }
        return text;
    }
}

/*
 * Static helpers around the app's default SharedPreferences, reached through
 * HaxuanApplication.getInstance(). Plain getters return a fixed default when a key is absent: an
 * empty string, 0, false, or "0" for the uid. Every put commits synchronously. Objects are stored
 * as Base64 text of Java serialization in two ways: getSerializable and putSerializable use
 * android.util.Base64, while getPicList and putPicList use Base64Codec. Each value must be read
 * back by the partner of the method that wrote it.
 */
package com.tornevel.haxuan.common;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.tornevel.haxuan.model.PicBean;
import com.tornevel.haxuan.util.Base64Codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.StreamCorruptedException;
import java.util.ArrayList;

public class Prefs {
  public static String getUid() {
    return getStringWithDefault("uid", "0");
  }
  
  /**
   * A missing key yields "", which AppPaths.readBaseUrl relies on to choose its built-in server.
   */
  public static String getString(String key) {
    return PreferenceManager.getDefaultSharedPreferences(
        HaxuanApplication.getInstance()).getString(key, "");
  }
  
  /**
   * Returns null for an empty key, for a missing or empty stored value, or when deserialization
   * fails on a missing class or a stream error; those errors are only printed. The cast to T is
   * unchecked, so a value of another type surfaces as ClassCastException where the caller assigns
   * it.
   */
  @SuppressWarnings("unchecked")
  public static final <T extends Serializable> T getSerializable(final String key) {
      if (TextUtils.isEmpty(key)) {
          return null;
      }
      String objBase64String = getString(key);
      if (TextUtils.isEmpty(objBase64String)) {
          return null;
      }

      byte[] base64Bytes = Base64.decode(objBase64String.getBytes(), Base64.DEFAULT);
      ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
      ObjectInputStream ois;
      try {
          ois = new ObjectInputStream(bais);
          try {
              return (T) ois.readObject();
          } catch (ClassNotFoundException e) {
              e.printStackTrace();
          }
      } catch (StreamCorruptedException e) {
          e.printStackTrace();
      } catch (IOException e) {
          e.printStackTrace();
      }
      return null;
  }
  
  /**
   * Writes nothing when t is null or the key is empty. An IOException, such as
   * NotSerializableException from a field inside t, is swallowed, so a failed save leaves the
   * previous value in place.
   */
  public static final <T extends Serializable> void putSerializable(T t, final String key) {

    if ( t == null || TextUtils.isEmpty(key)) {
        return ;
    }

    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try {
        ObjectOutputStream oos = new ObjectOutputStream(out);
        oos.writeObject(t);
        byte[] objBytes = out.toByteArray();
        String objBase64String = new String(Base64.encode(objBytes, Base64.DEFAULT));
        putString(key, objBase64String);
    } catch (IOException e) {
    }
  }
  
  /**
   * Each put opens its own editor and calls commit(), which writes to disk on the calling thread;
   * its boolean result is ignored.
   */
  public static void putInt(String key, int val) {
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(
        HaxuanApplication.getInstance()).edit();
    editor.putInt(key, val);
    editor.commit();
  }
  
  public static void putLong(String key, long val) {
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(
        HaxuanApplication.getInstance()).edit();
    editor.putLong(key, val);
    editor.commit();
  }
  
  public static void putString(String key, String val) {
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(
        HaxuanApplication.getInstance()).edit();
    editor.putString(key, val);
    editor.commit();
  }

  /**
   * Unlike putSerializable, this lets failures reach the caller as IOException. A null list is
   * still written, and getPicList then returns null, not its default.
   */
  public static void putPicList(String key, ArrayList<PicBean> value)
          throws IOException {
      Log.i("value", "savevalue:" + value);
      SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(
              HaxuanApplication.getInstance()).edit();
      // 创建字节输出流
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      // 创建对象输出流，并封装字节流
      ObjectOutputStream oos = new ObjectOutputStream(baos);
      // 将对象写入字节流
      oos.writeObject(value);
      // 将字节流编码成base64的字符串
      String oAuth_Base64 = new String(Base64Codec.encode(baos.toByteArray()));
      editor.putString(key, oAuth_Base64);
      editor.commit();
  }

  public static void putBoolean(String key, boolean val) {
      SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(
              HaxuanApplication.getInstance()).edit();
      editor.putBoolean(key, val);
      editor.commit();
  }
  
  public static long getLong(String key) {
    return PreferenceManager.getDefaultSharedPreferences(
        HaxuanApplication.getInstance()).getLong(key, 0);
  }
  
  public static String getStringWithDefault(String key, String defValue) {
    return PreferenceManager.getDefaultSharedPreferences(
        HaxuanApplication.getInstance()).getString(key, defValue);
  }

  /**
   * Falls back to defValue only when the key is absent. Any stored text is decoded and
   * deserialized, and decoding or stream errors go to the caller as exceptions.
   */
  @SuppressWarnings("unchecked")
  public static ArrayList<PicBean> getPicList(String key,
        ArrayList<PicBean> defValue) throws IOException,
        ClassNotFoundException {
    String value = PreferenceManager.getDefaultSharedPreferences(
            HaxuanApplication.getInstance()).getString(key, null);
    if (value == null) {
      return defValue;
    }
    byte[] base64 = Base64Codec.decode(value);
    // 创建字节输入流
    ByteArrayInputStream bais = new ByteArrayInputStream(base64);
    // 创建对象输入流，并封装字节流
    ObjectInputStream ois = new ObjectInputStream(bais);
    // 从字节流读取对象
    ArrayList<PicBean> retList = (ArrayList<PicBean>) ois.readObject();
    Log.i("defValue", "defValue:" + retList);
    return retList;
  }
  
  public static int getInt(String key) {
    return PreferenceManager.getDefaultSharedPreferences(
        HaxuanApplication.getInstance()).getInt(key, 0);
  }

  public static boolean getBoolean(String key) {
    return PreferenceManager.getDefaultSharedPreferences(
        HaxuanApplication.getInstance()).getBoolean(key, false);
  }
}

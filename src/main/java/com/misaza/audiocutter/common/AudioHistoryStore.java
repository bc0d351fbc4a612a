/*
 * Keeps recently used audio entries, newest first, as one JSON array held as a string under a
 * fixed storage key. addToHistory reads the list through loadHistory, removes the first entry with
 * the same name, inserts the new entry at index 0 and writes the whole list back through
 * saveHistory.
 */
package com.misaza.audiocutter.common;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.misaza.audiocutter.utils.Audio.AudioModel;

import java.util.ArrayList;
import java.util.List;

public class AudioHistoryStore {
    private static String KEY = "MY_PRODUCT_LIST";

    public static void addToHistory(AudioModel model){
        if(model==null){
            return;
        }
        List<AudioModel> audioHistory = loadHistory();
        if(audioHistory==null){
            audioHistory = new ArrayList<>();
        }else{
            if(audioHistory!=null&&!audioHistory.isEmpty()){
                for(AudioModel m : audioHistory){
                    if(m.name.equals(model.name)){
                        //如果已经存在，则删除，并加到第一位
                        audioHistory.remove(m);
                        break;
                    }
                }
            }
        }
        // Example: stored [a, b, c] plus b gives [b, a, c]; a new d gives [d, a, b, c].
        audioHistory.add(0,model);
        saveHistory(audioHistory);
    }

    public static List<AudioModel> loadHistory() {
        String json = com.yuan.storage.Storage.getString(KEY, "");
        if(json!=null&&!json.isEmpty()){
            Gson gson = new Gson();
            return gson.fromJson(json, new TypeToken<List<AudioModel>>() {}.getType());
        }else{
            return null;
        }

    }

    public static void saveHistory(List<AudioModel> list){
        // A null or empty list is not written, so whatever was stored before stays.
        if(list!=null&&!list.isEmpty()){
            Gson gson = new Gson();
            //转换成json数据，再保存
            String strJson = gson.toJson(list);
            com.yuan.storage.Storage.putString(KEY, strJson);
        }
    }

}

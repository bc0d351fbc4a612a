/*
 * Looks up an ad unit id for a named position in the ad model list kept in storage under the key
 * "adModels", returning the first unit id of the first matching model that has any units.
 */
package com.misaza.adlib.express;

import com.misaza.adlib.gdt.model.ADModel;
import com.yuan.storage.StorageUtils;

import java.util.ArrayList;
import java.util.List;

public class AdConfigUtils {
    public static String getAdUnitId(String adPosition){

        // The result stays null when the position is null, nothing is stored, or no model matches.
        if(adPosition==null) return null;

        List<ADModel> adModelList = StorageUtils.get("adModels", ArrayList.class, null);
        String result = null;

        if(adModelList!=null){
            // first model at this position that has at least one unit
            for(ADModel adModel: adModelList){
                if(adPosition.equals(adModel.position) && !adModel.units.isEmpty()){
                    result = adModel.units.get(0).ad_unit_id;
                    break;
                }
            }

        }
        return result;
    }
}

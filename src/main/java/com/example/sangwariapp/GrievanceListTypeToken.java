/*
 * Captures the generic type List<SingleGrievanceModel> so Gson can deserialize a list of
 * grievances.
 */
package com.example.sangwariapp;

import java.util.List;

class GrievanceListTypeToken extends com.google.gson.reflect.TypeToken<List<SingleGrievanceModel>> {
    GrievanceListTypeToken(){
        super();
    }
}

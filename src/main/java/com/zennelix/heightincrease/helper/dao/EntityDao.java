/*
 * Declares the operations on the three tables: lookups by the dayofyeaar value, varargs inserts,
 * deletion of every row and deletion of NuEntity rows by day.
 */
package com.zennelix.heightincrease.helper.dao;

import com.zennelix.heightincrease.helper.model.CountRecord;
import com.zennelix.heightincrease.helper.model.DietEntry;
import com.zennelix.heightincrease.helper.model.IntRecord;

import java.util.List;

public interface EntityDao {

    /**
     * Returns null when no row has the given day.
     */
    CountRecord findExEntityBelowByDay(int day);

    List<DietEntry> getAllNuEntities();

    void insertExEntityAbove(IntRecord ... entities);

    void insertExEntityBelow(CountRecord... entities);

    void insertNuEntities(DietEntry... entities);

    IntRecord findExEntityAboveByDay(int day);

    public void deleteAllExEntityBelow();

    DietEntry findNuEntityByDay(int day);

    public void deleteAllExEntityAbove();

    public void deleteAllNuEntities();

    public void deleteNuEntityByDay(int day);
}

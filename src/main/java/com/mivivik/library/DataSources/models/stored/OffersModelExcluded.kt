package com.mivivik.library.DataSources.models.stored

import com.mivivik.library.DataSources.sources.DB
import com.raizlabs.android.dbflow.annotation.Table

/**
 * Keeps OffersModel rows in a separate table, offers_model_excluded, with the same columns.
 */
@Table(name = "offers_model_excluded", database = DB::class)
class OffersModelExcluded: OffersModel() {}

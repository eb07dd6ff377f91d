package com.mivivik.library.DataSources.models.reporting.ecommerce

/**
 * A product seen in a list; the reporter that takes it no longer reports impressions.
 */
class ProductReportImpressionData

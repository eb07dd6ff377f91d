package com.mivivik.library.DataSources.models.stored

/**
 * A downloaded document: its bytes and, if the server names it, its file name.
 */
class DownloadFileModel(val content: ByteArray, val filename: String?)

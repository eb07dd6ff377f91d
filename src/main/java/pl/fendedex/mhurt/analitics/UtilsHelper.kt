/*
 * Gives implementers a default utils property that returns the shared UtilsRepository.
 */
package pl.fendedex.mhurt.analitics

interface UtilsHelper {
    val utils: UtilsRepository
        get() = UtilsRepository
}

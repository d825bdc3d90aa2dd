/*
 * Holds the current scanner params, which start as defaults; changing them means assigning a new
 * instance.
 */
package qrscanner.config

class QrScannerParamsStore {

    var params: QrScannerParams = QrScannerParams()
}

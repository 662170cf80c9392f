/* Stand-in for the host platform: the result of an operation on documents. */
package kd.bos.entity.operate.result;

public class OperationResult {
}

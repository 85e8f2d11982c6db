/*
 * Empty class with no fields; decoding JSON into it keeps nothing.
 */
package in.ind.envirocare.supervisor.Model.GetSupervisor;

public class GetSupervisor {
}

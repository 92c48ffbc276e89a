package example;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.github.jasminb.jsonapi.models.errors.Error;
import com.gitlab.torrarel.jsonapi.configuration.converters.ConstraintViolationConverter;

import javax.validation.ConstraintViolation;
import javax.validation.Valid;
import javax.validation.Validator;
import javax.validation.constraints.NotBlank;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
class ExampleApplicationTest {

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private ConstraintViolationConverter constraintViolationConverter;

    @Autowired
    private Validator validator;

    @Test
    void filtersResolveFromQueryParameters() throws Exception {
        mockMvc.perform(get("/books").param("filter[title][like]", "dune").param("sort", "title")
                .param("filter[author]", "Herbert"))
                .andExpect(content().string("{\"title\":{\"LIKE\":\"dune\"},\"author\":{\"EQ\":\"Herbert\"}}"));
        mockMvc.perform(get("/books").param("filter[title][gt]", "dune")).andExpect(status().isBadRequest());
    }

    static class Person {
        @Valid
        Address address = new Address();
    }

    static class Address {
        @NotBlank
        String street = "";
    }

    @Test
    void constraintViolationConvertsToError() {
        ConstraintViolation<Person> violation = validator.validate(new Person()).iterator().next();
        Error error = constraintViolationConverter.convert(violation);
        assertThat(error.getStatus()).isEqualTo("422");
        assertThat(error.getTitle()).isEqualTo(violation.getMessage());
        assertThat(error.getSource().getPointer()).isEqualTo("data/attributes/street");
    }

}
